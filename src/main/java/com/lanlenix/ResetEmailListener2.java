/*
 * Handles the OK button of the stage-3 status 69 dialog. It does the same as the status 66
 * handler: it dismisses the dialog and empties the e-mail entry field.
 */
package com.lanlenix;

import android.app.Dialog;
import android.view.View;

class ResetEmailListener2 implements View.OnClickListener {
    final Dialog dialog;
    final EmailVerifyTask task;

    ResetEmailListener2(EmailVerifyTask task, Dialog dialog) {
        this.task = task;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        task.verification.emailEditText.setText("");
    }
}
