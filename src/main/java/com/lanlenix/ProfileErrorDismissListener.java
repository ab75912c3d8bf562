/*
 * OK-button handler for the status "5" dialog from ChangePasswordTask. It only dismisses that
 * dialog, so the password screen stays open.
 */
package com.lanlenix;

import android.app.Dialog;
import android.view.View;

class ProfileErrorDismissListener implements View.OnClickListener {
    final ChangePasswordTask task;
    final Dialog dialog;

    ProfileErrorDismissListener(ChangePasswordTask task, Dialog dialog) {
        this.task = task;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
