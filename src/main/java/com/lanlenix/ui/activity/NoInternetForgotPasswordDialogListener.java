package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.view.View;

/** Dialog click listener that dismisses the no-internet dialog for forgot password. */
class NoInternetForgotPasswordDialogListener implements View.OnClickListener {

    final ForgotPasswordClickListener parent;
    final Dialog dialog;

    NoInternetForgotPasswordDialogListener( final ForgotPasswordClickListener parent, final Dialog dialog ) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick( final View v ) {
        dialog.dismiss();
    }
}
