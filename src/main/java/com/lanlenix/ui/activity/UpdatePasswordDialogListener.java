/*
 * Returns the change-password button to its enabled state with the resource OK label when the
 * update-message dialog is clicked. This undoes the loading state that NewPasswordClickListener
 * sets before its task.
 */
package com.lanlenix.ui.activity;

import android.content.DialogInterface;

import com.lanlenix.R;

/** Dialog click listener that resets the OK button after a password update message. */
class UpdatePasswordDialogListener implements DialogInterface.OnClickListener {

    final PasswordChangeResponseHandler parent;

    UpdatePasswordDialogListener( final PasswordChangeResponseHandler parent ) {
        this.parent = parent;
    }

    @Override
    public void onClick( final DialogInterface dialog, final int id ) {
        parent.task.activity.changePasswordButton.setText( parent.task.activity.getResources().getString( R.string.ok ) );
        parent.task.activity.changePasswordButton.setEnabled( true );
    }
}
