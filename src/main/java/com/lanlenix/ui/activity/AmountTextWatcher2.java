/*
 * Guards the recharge amount field. After each edit, if the field holds just "0", it shows an
 * error dialog that cannot be cancelled, and the dialog's OK button clears the field. The field is
 * then capped at four characters.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.lanlenix.R;

class AmountTextWatcher2 implements TextWatcher {

    /**
     * The screen whose amountField this watcher checks and whose text the dialog listener later
     * clears.
     */
    final MobileRechargeActivity activity;
    AmountTextWatcher2(MobileRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {

        // This fires only when the whole text is exactly "0". For example, typing "0" into an
        // empty field triggers it, while "10" or "05" do not, because the length must be 1.
        if (editable.length() == 1 && activity.amountField.getText().toString().equals("0")) {
            Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.customdialogbox);
            // Back and outside touches are ignored, so the user has to press OK, and OK clears the
            // amount.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            TextView err_title = (TextView) dialog.findViewById(R.id.err_title);
            TextView err_text = (TextView) dialog.findViewById(R.id.err_text);
            Typeface face = Typeface.createFromAsset(activity.getAssets(), "DroidSans.ttf");
            err_title.setTypeface(face);
            err_text.setTypeface(face);
            err_title.setText("Mobile Recharge");
            err_text.setText("Please enter valid amount.");
            Button dialogButton = (Button) dialog.findViewById(R.id.ok_button);
            // if button is clicked, close the custom dialog and clear the amount
            dialogButton.setOnClickListener(new ClearAmountOkListener(this, dialog));
            dialog.show();
        }
        // This runs after every change, whether or not the dialog appeared, so from then on
        // LengthFilter(4) keeps the field to at most four characters.
        activity.amountField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
