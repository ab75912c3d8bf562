/*
 * Handles the OK button of the stage-3 status 65 dialog: it dismisses the dialog, then moves the
 * verification screen's screenFlipper on to its next child.
 */
package com.lanlenix;

import android.app.Dialog;
import android.view.View;

class ShowNextListener implements View.OnClickListener {
    final Dialog dialog;
    final EmailVerifyTask task;

    ShowNextListener(EmailVerifyTask task, Dialog dialog) {
        this.task = task;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        task.verification.screenFlipper.showNext();
    }
}
