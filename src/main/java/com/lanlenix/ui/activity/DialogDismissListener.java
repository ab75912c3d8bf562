package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.view.View;

/**
 * Simple click listener for a dialog's OK button that just dismisses the dialog.
 */
class DialogDismissListener implements View.OnClickListener {

    final LoginSignupActivity activity;
    final Dialog dialog;

    DialogDismissListener( final LoginSignupActivity activity, final Dialog dialog ) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick( final View v ) {
        dialog.dismiss();
    }
}
