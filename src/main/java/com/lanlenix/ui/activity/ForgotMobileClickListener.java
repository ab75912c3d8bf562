/*
 * Handles the forgot-password OK tap. When online, it URL-encodes the typed mobile number, and
 * only when the encoded text is exactly 10 characters does it save the number under
 * "forgotMobile", show the loading label, disable the button and start the register task. When
 * offline, it shows a title-less error dialog whose OK button closes it.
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
 * Click listener for the forgot password "OK" button.
 * Validates the entered mobile number (10 characters), stores it and starts the follow-up task.
 */
class ForgotMobileClickListener implements View.OnClickListener {

    final LoginSignupActivity activity;
    final EditText mobileField;

    ForgotMobileClickListener( final LoginSignupActivity activity, final EditText mobileField ) {
        this.activity = activity;
        this.mobileField = mobileField;
    }

    @Override
    public void onClick( final View v ) {
        // Network state is checked again on each click and kept in the activity's shared flag.
        activity.isOnline = activity.networkChecker.isNetworkAvailable();
        if( activity.isOnline ) {
            try {
                activity.forgotMobile = URLEncoder.encode( mobileField.getText().toString(), "UTF-8" );

                // The length is measured after encoding, so "+123456789" (10 typed) becomes
                // "%2B123456789" (12) and is dropped. Any other length does nothing, and the
                // button stays enabled.
                if( activity.forgotMobile.length() == 10 ){
                    activity.preferencesEditor = activity.preferences.edit();
                    activity.preferencesEditor.putString( "forgotMobile", activity.forgotMobile );
                    // commit() writes synchronously, so the number is stored before the register
                    // task starts.
                    activity.preferencesEditor.commit();

                    activity.forgotOkButton.setText( activity.getResources().getString( R.string.loading ) );
                    activity.forgotOkButton.setEnabled( false );

                    activity.startRegisterTask();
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
            // The font is loaded from the app's assets on each offline click.
            final Typeface tp = Typeface.createFromAsset( activity.getAssets(), "DroidSans.ttf" );
            errTitle.setTypeface( tp );
            errText.setTypeface( tp );
            errTitle.setText( activity.getResources().getString( R.string.nointernet ) );
            errText.setText( activity.getResources().getString( R.string.nointernettxt ) );
            final Button okButton =( Button )dialog.findViewById( R.id.ok_button );
            okButton.setOnClickListener( new NoInternetForgotMobileDialogListener( this, dialog ) );
            dialog.show();
        }
    }
}
