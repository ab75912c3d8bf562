/*
 * Validates the two password fields of the change-password dialog. When they match and are not
 * both empty, it saves them and starts the OTP verify task. Both values are URL-encoded first;
 * because encoding is one-to-one, comparing the encoded strings gives the same result as comparing
 * the typed text. When offline, a title-less no-internet dialog appears instead, closed by its OK
 * button.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lanlenix.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Click listener for the new password button in the change password dialog.
 * Validates matching passwords, stores them and starts the follow-up task.
 */
class NewPasswordClickListener implements View.OnClickListener {

    final LoginSignupActivity activity;
    final EditText newPasswordField;
    final EditText confirmPasswordField;
    /**
     * Shows the validation message; it is made visible only in the failure branches.
     */
    final TextView errorView;

    NewPasswordClickListener( final LoginSignupActivity activity, final EditText newPasswordField,
                              final EditText confirmPasswordField, final TextView errorView ) {
        this.activity = activity;
        this.newPasswordField = newPasswordField;
        this.confirmPasswordField = confirmPasswordField;
        this.errorView = errorView;
    }

    @Override
    public void onClick( final View v ) {
        activity.isOnline = activity.networkChecker.isNetworkAvailable();
        if( activity.isOnline )
        {
            try {
                activity.resetPassword = URLEncoder.encode( newPasswordField.getText().toString(), "UTF-8" );
                activity.resetPasswordConfirm = URLEncoder.encode( confirmPasswordField.getText().toString(), "UTF-8" );

                // Order matters: the both-empty case is caught first, so the equality branch below
                // only sees matching non-empty values. The later single-empty checks run only
                // after a mismatch.
                if( activity.resetPasswordConfirm.equals( "" ) && activity.resetPassword.equals( "" ) ){
                    errorView.setVisibility( View.VISIBLE );
                    errorView.setText( activity.getResources().getString( R.string.pleasenew ) );

                } else if( activity.resetPasswordConfirm.equals( activity.resetPassword ) ){
                    // Matching values switch the button to a loading label and disable it before
                    // the task runs.
                    activity.changePasswordButton.setText( "Loading...." );
                    activity.changePasswordButton.setEnabled( false );
                    activity.preferencesEditor = activity.preferences.edit();
                    activity.preferencesEditor.putString( "newpw", activity.resetPassword );
                    activity.preferencesEditor.putString( "cnfrmpw", activity.resetPasswordConfirm );
                    // Both encoded values are stored under "newpw" and "cnfrmpw" with a
                    // synchronous commit, so they are saved before the task starts.
                    activity.preferencesEditor.commit();
                    activity.startOtpVerifyTask();

                } else if( activity.resetPassword.equals( "" ) ){
                    // Reached only when confirm is filled and new is empty, e.g. new "" with
                    // confirm "abc".
                    errorView.setVisibility( View.VISIBLE );
                    errorView.setText( activity.getResources().getString( R.string.pleasenew ) );

                } else if( activity.resetPasswordConfirm.equals( "" ) ){
                    // E.g. new "abc" with confirm "": the values are not both empty, not equal,
                    // and new is not empty, so this branch asks for the confirmation.
                    errorView.setVisibility( View.VISIBLE );
                    errorView.setText( activity.getResources().getString( R.string.pleasecpwd ) );

                } else{
                    // Both fields are filled but different, e.g. "abc" and "abd".
                    errorView.setVisibility( View.VISIBLE );
                    errorView.setText( activity.getResources().getString( R.string.pleasepwdcoreect ) );
                }
            } catch( UnsupportedEncodingException e ) {
                // UTF-8 must be supported on every Java platform, so this catch is not expected to
                // run.
                e.printStackTrace();
            }
        } else{
            final Dialog dialog = new Dialog( activity );
            dialog.requestWindowFeature( Window.FEATURE_NO_TITLE );
            dialog.setContentView( R.layout.customdialogbox );
            final TextView errTitle =( TextView )dialog.findViewById( R.id.err_title );
            final TextView errText =( TextView )dialog.findViewById( R.id.err_text );
            final Typeface tp = Typeface.createFromAsset( activity.getAssets(), "DroidSans.ttf" );
            errTitle.setTypeface( tp );
            errText.setTypeface( tp );
            errTitle.setText( activity.getResources().getString( R.string.nointernet ) );
            errText.setText( activity.getResources().getString( R.string.nointernettxt ) );
            final Button okButton =( Button )dialog.findViewById( R.id.ok_button );
            okButton.setOnClickListener( new NoInternetNewPasswordDialogListener( this, dialog ) );
            dialog.show();
        }
    }
}
