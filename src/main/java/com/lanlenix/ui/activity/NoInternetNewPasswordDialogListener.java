package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.view.View;

/** Dialog click listener that dismisses the no-internet dialog for new password. */
class NoInternetNewPasswordDialogListener implements View.OnClickListener {

    final NewPasswordClickListener parent;
    final Dialog dialog;

    NoInternetNewPasswordDialogListener( final NewPasswordClickListener parent, final Dialog dialog ) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick( final View v ) {
        dialog.dismiss();
    }
}
