package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.view.View;

/** Dialog click listener that dismisses the no-internet dialog for forgot mobile. */
class NoInternetForgotMobileDialogListener implements View.OnClickListener {

    final ForgotMobileClickListener parent;
    final Dialog dialog;

    NoInternetForgotMobileDialogListener( final ForgotMobileClickListener parent, final Dialog dialog ) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick( final View v ) {
        dialog.dismiss();
    }
}
