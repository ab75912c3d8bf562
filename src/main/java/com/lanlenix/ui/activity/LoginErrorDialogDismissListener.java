/*
 * Dismisses the no-internet dialog shown on a login attempt. It keeps the login listener that
 * created it, but onClick uses only the dialog.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.view.View;

class LoginErrorDialogDismissListener implements View.OnClickListener {
    final Dialog dialog;

    LoginErrorDialogDismissListener(LoginSubmitClickListener listener, Dialog dialog) {
        this.outerListener = listener;
        this.dialog = dialog;
    }

    final LoginSubmitClickListener outerListener;

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
