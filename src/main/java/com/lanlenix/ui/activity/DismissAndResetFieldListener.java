/*
 * Closes the activity's forgot-password dialog, empties the given field and returns the forgot OK
 * button to its enabled OK label, undoing the loading state set when a mobile number is submitted.
 */
package com.lanlenix.ui.activity;

import android.view.View;
import android.widget.EditText;

import com.lanlenix.R;

/** Dialog click listener that dismisses the forgot dialog and resets a field and button. */
class DismissAndResetFieldListener implements View.OnClickListener {

    final LoginSignupActivity activity;
    final EditText field;

    DismissAndResetFieldListener( final LoginSignupActivity activity, final EditText field ) {
        this.activity = activity;
        this.field = field;
    }

    @Override
    public void onClick( final View v ) {
        // The dialog closed is the activity's own field, not one passed to this listener.
        activity.forgotPasswordDialog.dismiss();
        field.setText( "" );
        activity.forgotOkButton.setText( activity.getResources().getString( R.string.ok ) );
        activity.forgotOkButton.setEnabled( true );
    }
}
