/*
 * Validates the amount typed into CashwalletActivity's etamt field, then either starts
 * Payment_Options or shows an error dialog. An amount that is neither "" nor "0" is checked
 * against the wallet_min_amount and wallet_max_amount preferences. An in-range amount resets the
 * recharge and coupon keys in shared preferences, clears CouponActivity.selectedCoupons and
 * launches the payment screen. Out-of-range and empty amounts each get a customdialogbox dialog
 * whose OK button only dismisses it.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.lanlenix.Payment_Options;
import com.lanlenix.R;

class AddCashClickListener implements View.OnClickListener {
    final CashwalletActivity activity;

    AddCashClickListener(CashwalletActivity activitySelector){
        activity=activitySelector;
    }
    @Override
    public void onClick(View v) {
        // Only the exact texts "" and "0" are caught here. "00" passes this check and is judged by
        // amountInRange as the number 0.
        if (!activity.etamt.getText().toString().equals("") &&
                !activity.etamt.getText().toString().equals("0")) {
            if (amountInRange()) {
                Intent intent = new Intent(activity, Payment_Options.class);
                // Marks the next screen as a wallet top-up. The entered amount goes into both
                // wallet_amt_enter and netpayamt, and every operator, circle, recharge and coupon
                // key is blanked or zeroed, so nothing from an earlier recharge flow remains in
                // them.
                activity.prefsEditor = activity.prefs.edit();
                activity.prefsEditor.putString("enterdwallet", "1");
                activity.prefsEditor.putString("couponfor", "");
                activity.prefsEditor.putString("wallet_amt_enter", activity.etamt.getText().toString());
                activity.prefsEditor.putString("netpayamt", activity.etamt.getText().toString());
                activity.prefsEditor.putString("walletpayamt", "");
                activity.prefsEditor.putString("recharge_amount", "0");
                activity.prefsEditor.putString("coupon_amount", "0");
                activity.prefsEditor.putString("operator_id", "");
                activity.prefsEditor.putString("operator_name", "");
                activity.prefsEditor.putString("circle_id", "");
                activity.prefsEditor.putString("circle_name", "");
                activity.prefsEditor.putString("recharge_number", "");
                activity.prefsEditor.putString("service_id", "");
                activity.prefsEditor.putString("promocode", "");
                activity.prefsEditor.putString("couponpayamt", "");
                // commit writes synchronously, so all these values are stored before
                // Payment_Options is started.
                activity.prefsEditor.commit();
                // Clears the static coupon selection held by CouponActivity, in step with the
                // blanked coupon keys above.
                CouponActivity.selectedCoupons.clear();
                activity.startActivity(intent);
            }
            else {
                final Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.customdialogbox);
                TextView errTitle = (TextView) dialog.findViewById(R.id.err_title);
                TextView errMessage = (TextView) dialog.findViewById(R.id.err_text);
                Typeface type = Typeface.createFromAsset(activity.getAssets(), "DroidSans.ttf");
                errTitle.setTypeface(type);
                errMessage.setTypeface(type);
                errTitle.setText("Cash Wallet");
                // The message reads the same two preferences amountInRange compared against. For
                // limits 10 and 5000 it reads "Please enter amount between 10 to 5000".
                errMessage.setText("Please enter amount between " + activity.prefs.getString("wallet_min_amount", "") + " to " + activity.prefs.getString("wallet_max_amount", ""));
                Button ok = (Button) dialog.findViewById(R.id.ok_button);
                ok.setOnClickListener(
                        new CashwalletRangeDismissListener(this, dialog)
                );
                dialog.show();
            }
        }
        else {
            // Reached when etamt is empty or holds exactly "0".
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.customdialogbox);
            TextView errTitle = (TextView) dialog.findViewById(R.id.err_title);
            TextView errMessage = (TextView) dialog.findViewById(R.id.err_text);
            Typeface type = Typeface.createFromAsset(activity.getAssets(), "DroidSans.ttf");
            errTitle.setTypeface(type);
            errMessage.setTypeface(type);
            errTitle.setText("JR Wallet");
            errMessage.setText("Please enter amount.");
            Button ok = (Button) dialog.findViewById(R.id.ok_button);
            ok.setOnClickListener(
                    new CashwalletEmptyAmountDismissListener(this, dialog)
            );
            dialog.show();
        }
    }

    /**
     * Compares the entered amount with the stored limits, inclusive at both ends. For min 10 and
     * max 5000, "10" and "5000" return true and "9" returns false. Text that does not parse as an
     * int, such as "5a", also returns false through the catch.
     */
    private boolean amountInRange() {
        int min = Integer.parseInt(activity.prefs.getString("wallet_min_amount", ""));
        int max = Integer.parseInt(activity.prefs.getString("wallet_max_amount", ""));
        int amount;
        try {
            amount = Integer.parseInt(activity.etamt.getText().toString());
        } catch (NumberFormatException e) {
            return false;
        }
        return amount >= min && amount <= max;
    }
}
