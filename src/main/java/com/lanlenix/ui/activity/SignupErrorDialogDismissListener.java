/*
 * Dismisses the no-internet dialog shown on a signup attempt. It keeps the signup listener that
 * created it, but onClick uses only the dialog.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.view.View;

class SignupErrorDialogDismissListener implements View.OnClickListener {
    final Dialog dialog;

    SignupErrorDialogDismissListener(SignupSubmitClickListener listener, Dialog dialog) {
        this.outerListener = listener;
        this.dialog = dialog;
    }

    final SignupSubmitClickListener outerListener;

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
