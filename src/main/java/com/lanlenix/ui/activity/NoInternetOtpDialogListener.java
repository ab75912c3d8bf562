package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.view.View;

/** Dialog click listener that dismisses the no-internet dialog for OTP. */
class NoInternetOtpDialogListener implements View.OnClickListener {

    final OtpSubmitClickListener parent;
    final Dialog dialog;

    NoInternetOtpDialogListener( final OtpSubmitClickListener parent, final Dialog dialog ) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick( final View v ) {
        dialog.dismiss();
    }
}
