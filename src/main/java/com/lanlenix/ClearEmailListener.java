/*
 * Handles the OK button of the stage-2 status 68 dialog: it dismisses that dialog and empties the
 * verification screen's OTP field.
 */
package com.lanlenix;

import android.app.Dialog;
import android.view.View;

class ClearEmailListener implements View.OnClickListener {
    final Dialog dialog;
    final EmailVerifyTask task;

    ClearEmailListener(EmailVerifyTask task, Dialog dialog) {
        this.task = task;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        task.verification.otpEditText.setText("");
    }
}
