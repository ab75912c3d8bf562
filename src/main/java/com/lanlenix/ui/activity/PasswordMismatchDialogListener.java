package com.lanlenix.ui.activity;

import android.content.DialogInterface;

/** Dialog click listener that resets the button after a password mismatch error. */
class PasswordMismatchDialogListener implements DialogInterface.OnClickListener {

    final PasswordChangeResponseHandler parent;

    PasswordMismatchDialogListener( final PasswordChangeResponseHandler parent ) {
        this.parent = parent;
    }

    @Override
    public void onClick( final DialogInterface dialog, final int id ) {
        parent.task.activity.changePasswordButton.setText( "OK" );
        parent.task.activity.changePasswordButton.setEnabled( true );
    }
}
