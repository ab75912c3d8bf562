/*
 * Handles the OK button of the stage-2 status 67 dialog. After dismissing it, it finishes the
 * verification screen and opens PayFromWalet or Payment_Options, depending on the stored wallet
 * amount.
 */
package com.lanlenix;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class WalletRedirectListener implements View.OnClickListener {
    final Dialog dialog;
    final EmailVerifyTask task;

    WalletRedirectListener(EmailVerifyTask task, Dialog dialog) {
        this.task = task;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // Example: a stored "250" parses to 250 and leads to PayFromWalet, while "0" leads to
        // Payment_Options. The stored value must be an integer string, or parseInt throws.
        if (Integer.parseInt(task.verification.prefs.getString("cash_wallet_amount", ""))> 0) {
            Intent in = new Intent(task.verification, PayFromWalet.class);
            task.verification.finish();
            task.verification.startActivity(in);
        } else {
            Intent in = new Intent(task.verification, Payment_Options.class);
            task.verification.finish();
            task.verification.startActivity(in);
        }
    }
}
