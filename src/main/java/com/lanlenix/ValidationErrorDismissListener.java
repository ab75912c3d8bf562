/*
 * OK-button handler for the status "6" validation dialog from ChangePasswordTask. It only
 * dismisses the dialog, so the password screen stays open.
 */
package com.lanlenix;

import android.app.Dialog;
import android.view.View;

class ValidationErrorDismissListener implements View.OnClickListener {
    final ChangePasswordTask task;
    final Dialog dialog;

    ValidationErrorDismissListener(ChangePasswordTask task, Dialog dialog) {
        this.task = task;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
