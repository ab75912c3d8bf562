/*
 * Watches CashwalletActivity's etamt amount field. When the first character typed is "0", it shows
 * a customdialogbox asking for a valid amount, and that dialog's OK button clears the field
 * through ClearAmountOkListener2. After every edit it also caps the field at four characters.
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

class AmountTextWatcher implements TextWatcher{
    final CashwalletActivity activity;

    AmountTextWatcher(CashwalletActivity activitySelector){
        activity=activitySelector;
    }
    @Override
    public void afterTextChanged(Editable s) {
        // Only a one-character text is checked, so a leading "0" is caught as the first digit,
        // while "10" or "100" are never flagged here.
        if (s.length() == 1) {
            if (activity.etamt.getText().toString().equals("0")) {
                final Dialog dialog=new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.customdialogbox);
                TextView errTitle=(TextView)dialog.findViewById(R.id.err_title);
                TextView errMessage=(TextView)dialog.findViewById(R.id.err_text);
                Typeface type = Typeface.createFromAsset(activity.getAssets(), "DroidSans.ttf");
                errTitle.setTypeface(type);
                errMessage.setTypeface(type);
                errTitle.setText("JR Wallet");
                errMessage.setText("Please enter valid amount.");
                Button ok = (Button)dialog.findViewById(R.id.ok_button);
                ok.setOnClickListener(
                        new ClearAmountOkListener2(this, dialog)
                );
                dialog.show();
            }
        }

        // setFilters replaces any filters the field had with a single four-character limit, so
        // "12345" stops at "1234". The limit is set again after every edit.
        activity.etamt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
