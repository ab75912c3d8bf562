package com.lanlenix.ui.activity;

import android.view.View;

/**
 * Click listener that dismisses the change password dialog
 * and resets the change password button.
 */
class DismissSuccessClickListener implements View.OnClickListener {

    final LoginSignupActivity activity;

    DismissSuccessClickListener( final LoginSignupActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onClick( final View v ) {
        activity.changePasswordDialog.dismiss();
        activity.changePasswordButton.setText( "OK" );
        activity.changePasswordButton.setEnabled( true );
    }
}
