/*
 * After a successful password change, closes the dialog and chooses the next screen from stored
 * preferences. A verified_mail of "0" opens email verification. Otherwise a positive
 * cash_wallet_amount opens wallet payment, and anything else opens payment options.
 */
package com.lanlenix;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class ProfileSuccessClickListener implements View.OnClickListener {
    final ChangePasswordTask task;
    final Dialog dialog;

    ProfileSuccessClickListener(ChangePasswordTask task, Dialog dialog) {
        this.task = task;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View p1) {

        dialog.dismiss();

        // check for mail verified or not
        if (task.changePassword.prefs.getString("verified_mail", "").equals("0")) {
            Intent intent = new Intent(task.changePassword, EmailVerification.class);
            task.changePassword.startActivity(intent);
        } else {
            // parseInt throws NumberFormatException when the key is missing (default "") or not a
            // whole number, such as "12.50".
            if (Integer.parseInt(task.changePassword.prefs.getString("cash_wallet_amount", "")) > 0) {
                Intent intent = new Intent(task.changePassword, PayFromWalet.class);
                task.changePassword.startActivity(intent);
            } else {
                Intent intent = new Intent(task.changePassword, Payment_Options.class);
                task.changePassword.startActivity(intent);
            }
        }
    }
}
