/*
 * Restores the change-password button once the database-error dialog is clicked. The activity is
 * reached through the owning response handler's task, and the label set is the literal "OK".
 */
package com.lanlenix.ui.activity;

import android.content.DialogInterface;

/** Dialog click listener that resets the button after a database error. */
class DatabaseErrorDialogListener implements DialogInterface.OnClickListener {

    final PasswordChangeResponseHandler parent;

    DatabaseErrorDialogListener( final PasswordChangeResponseHandler parent ) {
        this.parent = parent;
    }

    @Override
    public void onClick( final DialogInterface dialog, final int id ) {
        parent.task.activity.changePasswordButton.setText( "OK" );
        parent.task.activity.changePasswordButton.setEnabled( true );
    }
}
