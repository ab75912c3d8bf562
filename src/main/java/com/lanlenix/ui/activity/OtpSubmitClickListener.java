/*
 * Submits the one-time code typed into the OTP dialog. When online, an empty code shows a prompt
 * in the error view. Any other code is URL-encoded and saved under "otp", and the submit button is
 * set to loading and disabled before the forgot-password task starts. When offline, a title-less
 * no-internet dialog is shown and closed by its OK button.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.lanlenix.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Click listener for the OTP submit button in the OTP dialog.
 * Validates that the OTP field is not empty and starts the forgot password task.
 */
class OtpSubmitClickListener implements View.OnClickListener {

    final LoginSignupActivity activity;
    final TextView errorView;

    OtpSubmitClickListener( final LoginSignupActivity activity, final TextView errorView ) {
        this.activity = activity;
        this.errorView = errorView;
    }

    @Override
    public void onClick( final View v ) {
        activity.isOnline = activity.networkChecker.isNetworkAvailable();
        if( activity.isOnline )
        {
            try {
                // The text is read from a static field on the activity, not from a view passed to
                // this listener.
                activity.enteredOtp = URLEncoder.encode( LoginSignupActivity.otpEditText.getText().toString(), "UTF-8" );

                // Encoding keeps an empty string empty, so this is the same as checking the typed
                // text.
                if( activity.enteredOtp.equals( "" ) ) {
                    errorView.setVisibility( View.VISIBLE );
                    errorView.setText( activity.getResources().getString( R.string.pleaseotp ) );
                } else {
                    activity.otpSubmitButton.setText( activity.getResources().getString( R.string.loading ) );
                    // Disabling blocks a repeat submit while the task runs; the click handled by
                    // ChangePwSuccessDialogListener enables the button again.
                    activity.otpSubmitButton.setEnabled( false );

                    // Store the OTP for the background task
                    activity.preferencesEditor = activity.preferences.edit();
                    activity.preferencesEditor.putString( "otp", activity.enteredOtp );
                    // commit() writes synchronously, so the code is saved before the task starts.
                    activity.preferencesEditor.commit();

                    activity.startForgotPasswordTask();
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else{
            final Dialog dialog = new Dialog( activity );
            dialog.requestWindowFeature( Window.FEATURE_NO_TITLE );
            dialog.setContentView( R.layout.customdialogbox );
            final TextView errTitle =( TextView )dialog.findViewById( R.id.err_title );
            final TextView errText =( TextView )dialog.findViewById( R.id.err_text );
            // The font is read from assets each time the offline dialog is built.
            final Typeface tp = Typeface.createFromAsset( activity.getAssets(), "DroidSans.ttf" );
            errTitle.setTypeface( tp );
            errText.setTypeface( tp );
            errTitle.setText( activity.getResources().getString( R.string.nointernet ) );
            errText.setText( activity.getResources().getString( R.string.nointernettxt ) );
            final Button okButton =( Button )dialog.findViewById( R.id.ok_button );
            okButton.setOnClickListener( new NoInternetOtpDialogListener( this, dialog ) );

            dialog.show();
        }
    }
}
