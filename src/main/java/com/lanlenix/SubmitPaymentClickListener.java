/*
 * Handles the payment form's submit click by copying the card number, expiry month, expiry year
 * and CVV from the form's views into fields on the shared CreditCardFragment, then branching on
 * validateCard's result. When it returns false and the user_verified preference is "1", it saves
 * payment details to preferences and opens PaymentProcessPage. If the user is not verified, it
 * starts VerifyMobileTask when the network checker reports a connection, or shows a no-connection
 * dialog otherwise.
 */
package com.lanlenix;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

class SubmitPaymentClickListener implements View.OnClickListener {
    final CreditCardFragment form;

    SubmitPaymentClickListener(CreditCardFragment form) {
        this.form = form;
    }

    @Override
    public void onClick(View v) {
        // Dashes are stripped, so "4111-1111" becomes "41111111".
        form.cardNumber = form.cardNumberField.getText().toString().replace("-", "");
        form.expiryMonth = form.monthView.getText().toString();
        form.expiryYear = form.yearView.getText().toString();
        form.cvv = form.cvvField.getText().toString();
        if (!form.validateCard(form.cardNumber, form.expiryMonth, form.expiryYear, form.cvv)) {
            // Keeps the year from its third character on, so "2025" becomes "25"; a year shorter
            // than two characters makes substring throw.
            form.expiryYear = form.expiryYear.substring(2);
            if (form.prefs.getString("user_verified", "").equals("1")) {
                Intent intent = new Intent(form.getActivity(), PaymentProcessPage.class);
                form.prefsEditor = form.prefs.edit();
                form.prefsEditor.putString("category", "3");
                form.prefsEditor.putString("subcategory", form.cardType);
                // The card number and CVV travel only as intent extras, while the other values go
                // into preferences.
                intent.putExtra("cardNumber", form.cardNumber);
                intent.putExtra("cvv", form.cvv);
                // Month plus two-digit year, e.g. "07" + "25" gives "0725".
                form.prefsEditor.putString("expiryDate", form.expiryMonth + form.expiryYear);
                form.prefsEditor.putString("issueBank", "");
                form.prefsEditor.putString("coupon_data", form.couponData);
                // commit writes synchronously, so the values are stored before the next activity
                // starts.
                form.prefsEditor.commit();
                form.startActivity(intent);
            } else {
                // The result is kept on the form as well as used for this branch.
                form.isOnline = form.networkChecker.isConnected();
                if (form.isOnline) {
                    VerifyMobileTask task = new VerifyMobileTask(form, form.getActivity());
                    task.execute(new String[0]);
                    Log.d("verified", form.prefs.getString("user_verified", ""));
                } else {
                    final Dialog dialog = new Dialog(form.getActivity());
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.customdialogbox);
                    TextView title = (TextView) dialog.findViewById(R.id.err_title);
                    TextView errorText = (TextView) dialog.findViewById(R.id.err_text);
                    Typeface droidFont = Typeface.createFromAsset(form.getActivity().getAssets(), "DroidSans.ttf");
                    title.setTypeface(droidFont);
                    errorText.setTypeface(droidFont);
                    title.setText("No Internet Connections");
                    errorText.setText("You don't have an internet connection.");
                    Button dismissButton = (Button) dialog.findViewById(R.id.ok_button);
                    // The listener gets the dialog so its OK button can close it.
                    dismissButton.setOnClickListener(new PaymentErrorDismissListener(this, dialog));
                    dialog.show();
                }

            }
        }
    }
}
