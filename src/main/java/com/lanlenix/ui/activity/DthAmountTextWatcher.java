/*
 * Watches the DTH amount field: after each edit it shows an error dialog when the field holds a
 * single 0, and it reapplies a four-character length limit.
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

/**
 * Rejects an amount starting with zero and limits the amount to four digits.
 */
class DthAmountTextWatcher implements TextWatcher {
    final DTHRechargeActivity activity;

    DthAmountTextWatcher(DTHRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        DTHRechargeActivity activity = this.activity;
        // Fires only when the whole text is "0", for example when the first key typed is 0; "10"
        // has length 2 and passes.
        if (editable.length() == 1 && activity.amountInput.getText().toString().equals("0")) {
            Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.customdialogbox);
            TextView textView = (TextView) dialog.findViewById(R.id.err_title);
            TextView textView2 = (TextView) dialog.findViewById(R.id.err_text);
            // The DroidSans.ttf asset is loaded again each time this dialog is built.
            Typeface createFromAsset = Typeface.createFromAsset(activity.getAssets(), "DroidSans.ttf");
            textView.setTypeface(createFromAsset);
            textView2.setTypeface(createFromAsset);
            textView.setText("DTH Recharge");
            textView2.setText("Please enter valid amount.");
            ((Button) dialog.findViewById(R.id.ok_button)).setOnClickListener(new DthAmountErrorDismissListener(this, dialog));
            dialog.show();
        }
        // Set on every change, replacing any other filters on the field; LengthFilter(4) caps
        // input at four characters, so the largest amount is 9999.
        activity.amountInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
