/*
 * Handles the OK button of the stage-3 status 66 dialog: it dismisses the dialog and empties the
 * e-mail field so a new address can be typed.
 */
package com.lanlenix;

import android.app.Dialog;
import android.view.View;

class ResetEmailListener implements View.OnClickListener {
    final Dialog dialog;
    final EmailVerifyTask task;

    ResetEmailListener(EmailVerifyTask task, Dialog dialog) {
        this.task = task;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        task.verification.emailEditText.setText("");
    }
}
