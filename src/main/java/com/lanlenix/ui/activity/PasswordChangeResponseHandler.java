/*
 * Picks and shows a dialog on the Handler's thread after ChangePasswordRequestTask finishes. Like
 * the OTP callback, it ignores the message and reads activity.requestJson. Only success closes the
 * change-password dialog. A password mismatch leaves it open so the user can correct the fields.
 * Any status not handled here shows nothing.
 */
package com.lanlenix.ui.activity;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.lanlenix.R;

import org.json.JSONException;

/**
 * Handles the response to the change password request.
 * Checks for various status codes (21=success, 6=password mismatch,
 * 5=database error, or no reply) and shows appropriate dialogs.
 */
class PasswordChangeResponseHandler implements Handler.Callback {

    final ChangePasswordRequestTask task;

    PasswordChangeResponseHandler( final ChangePasswordRequestTask task ) {
        this.task = task;
    }

    @Override
    public boolean handleMessage( final Message msg ) {
        try {
            // A null reply becomes a null status and goes to the no-reply branch; a reply without
            // "status" throws JSONException and shows no dialog.
            final String status = task.activity.requestJson == null ? null : task.activity.requestJson.getString( "status" ).toString();

            if( "21".equals( status ) ){
                final AlertDialog.Builder builder = new AlertDialog.Builder( task.activity );
                builder.setMessage( task.activity.getResources().getString( R.string.updatepwd ) );
                builder.setTitle( task.activity.getResources().getString( R.string.message ) );
                builder.setCancelable( true );
                builder.setPositiveButton( task.activity.getResources().getString( R.string.ok ),
                        new UpdatePasswordDialogListener(this) );

                final AlertDialog alertDialog = builder.create();
                alertDialog.show();
                // The confirmation is shown first, then the change-password dialog is closed, so
                // the confirmation remains on screen.
                task.activity.changePasswordDialog.dismiss();

            } else if( "6".equals( status ) ){
                final AlertDialog.Builder builder = new AlertDialog.Builder( task.activity );
                builder.setMessage( "The Confirm Password field does not match the Password field" );
                builder.setTitle( "Validation Errors" );
                builder.setCancelable( true );
                builder.setPositiveButton( "Ok", new PasswordMismatchDialogListener(this) );
                final AlertDialog alertDialog = builder.create();
                alertDialog.show();

            } else if( status == null || status.equals( "5" ) ){
                final AlertDialog.Builder builder = new AlertDialog.Builder( task.activity );
                builder.setMessage( status == null ? task.activity.getResources().getString( R.string.noreply ) : "Error in database update.." );
                builder.setTitle( "Validation Errors" );
                builder.setCancelable( true );
                builder.setPositiveButton( "Ok", new DatabaseErrorDialogListener(this) );
                final AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Returning false lets the Handler's own handleMessage run after this callback.
        return false;
    }
}
