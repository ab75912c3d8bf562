/*
 * Guards the amount field of AddNewMissCallUserActivity against a lone zero. When an edit leaves
 * the text as exactly "0", it shows a dialog that cannot be cancelled, and its OK button
 * (ClearAmountClickListener) empties the field. Every edit, with or without the dialog, also
 * reinstalls a four-character length limit on the field.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.TextView;

import com.lanlenix.R;

class AmountTextWatcher3 implements TextWatcher {
    final AddNewMissCallUserActivity activity;

    AmountTextWatcher3(AddNewMissCallUserActivity activity) {
        this.activity = activity;
    }

    public void afterTextChanged(Editable editable) {
        // Both tests must hold, so only a single "0" triggers the dialog. Typing "0" as the first
        // digit fires it at once, while "10" or "100" never does.
        if (editable.length() == 1 && activity.amountField.getText().toString().equals("0")) {
            Dialog dialog = new Dialog(activity);
            // Feature 1 hides the default dialog title bar. It must be requested before
            // setContentView.
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.customdialogbox);
            // The dialog cannot be closed with Back or by touching outside it, so the OK handler
            // that clears the field always runs.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            TextView titleView = (TextView) dialog.findViewById(R.id.err_title);
            TextView messageView = (TextView) dialog.findViewById(R.id.err_text);
            Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "DroidSans.ttf");
            titleView.setTypeface(typeface);
            messageView.setTypeface(typeface);
            titleView.setText("Mobile Recharge");
            messageView.setText("Please enter valid amount.");
            ((Button) dialog.findViewById(R.id.ok_button)).setOnClickListener(new ClearAmountClickListener(this, dialog));
            dialog.show();
        }

        // This replaces any filters already on the field, so the amount is capped at four
        // characters (at most 9999).
        activity.amountField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
    }

    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }
}
