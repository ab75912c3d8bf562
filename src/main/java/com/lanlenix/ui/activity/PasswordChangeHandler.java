/*
 * Runs on a Handler's thread once the OTP verification request finishes. It ignores the message
 * and reads the status from the activity's shared requestJson. On success it passes the verified
 * user ID to ChangePasswordRequestTask through preferences, then replaces the OTP dialog with the
 * change-password dialog. Statuses other than 30, 29 or a missing reply produce no visible
 * response.
 */
package com.lanlenix.ui.activity;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.lanlenix.R;

import org.json.JSONException;

/**
 * Handles the response to the verify OTP request.
 * On success (status 30), opens the change password dialog.
 * On failure (status 29, or no reply), shows an error message.
 */
class PasswordChangeHandler implements Handler.Callback {

    final VerifyOtpRequestRunnable parent;

    PasswordChangeHandler( final VerifyOtpRequestRunnable parent ) {
        this.parent = parent;
    }

    @Override
    public boolean handleMessage( final Message msg ) {
        try {
            // A null reply counts as no reply; a reply without "status" throws JSONException and
            // is only printed.
            final String status = parent.activity.requestJson == null ? null : parent.activity.requestJson.getString( "status" ).toString();

            if( "30".equals( status ) ){
                final String userId = parent.activity.requestJson
                        .getJSONObject( "parameters" ).getString( "user_id" ).toString();

                parent.activity.preferences.edit();
                // Saved under the key ChangePasswordRequestTask reads, so this must be committed
                // before that task runs.
                parent.activity.preferencesEditor.putString( "changepw_userid", userId );
                parent.activity.preferencesEditor.commit();

                // Restores the submit button's label and enabled state so the OTP dialog is usable
                // if it is shown again.
                parent.activity.otpSubmitButton.setText( parent.activity.getResources().getString( R.string.ok ) );
                parent.activity.otpSubmitButton.setEnabled( true );
                // The OTP dialog is closed before the change-password dialog opens, so only one is
                // on screen.
                parent.activity.otpDialog.dismiss();
                parent.activity.changePasswordDialog.show();

            } else if( status == null || status.equals( "29" ) ){
                final AlertDialog.Builder builder = new AlertDialog.Builder( parent.activity );
                // A null status shows the no-reply text; status 29 asks the user to recheck the
                // OTP.
                builder.setMessage( status == null ? parent.activity.getResources().getString( R.string.noreply ) : parent.activity.getResources().getString( R.string.recheckotp ) );
                builder.setTitle( parent.activity.getResources().getString( R.string.message ) );
                builder.setCancelable( true );
                builder.setPositiveButton( parent.activity.getResources().getString( R.string.ok ),
                        new ChangePwSuccessDialogListener(this) );

                final AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Returning false lets the Handler's own handleMessage run after this one.
        return false;
    }
}
