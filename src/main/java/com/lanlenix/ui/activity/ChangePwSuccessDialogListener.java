package com.lanlenix.ui.activity;

import android.content.DialogInterface;

import com.lanlenix.R;

/**
 * Dialog click listener that resets the OK button after viewing the
 * "recheck OTP" message.
 */
class ChangePwSuccessDialogListener implements DialogInterface.OnClickListener {

    final PasswordChangeHandler parent;

    ChangePwSuccessDialogListener( final PasswordChangeHandler parent ) {
        this.parent = parent;
    }

    @Override
    public void onClick( final DialogInterface dialog, final int id ) {
        parent.parent.activity.otpSubmitButton.setText( parent.parent.activity.getResources().getString( R.string.ok ) );
        parent.parent.activity.otpSubmitButton.setEnabled( true );
    }
}
