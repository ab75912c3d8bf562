/*
 * Resends the forgot-password request from the number saved earlier. When online, it reads
 * "forgotMobile" (empty if never saved) and URL-encodes it; only at 10 encoded characters does it
 * write the value back and start the login task. When offline, it shows the same title-less
 * no-internet dialog, which its OK button closes.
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
 * Click listener that re-sends the stored forgot-password mobile number
 * by storing it again and starting the login task.
 */
class ForgotPasswordClickListener implements View.OnClickListener {

    final LoginSignupActivity activity;

    ForgotPasswordClickListener( final LoginSignupActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onClick( final View v ) {
        activity.isOnline = activity.networkChecker.isNetworkAvailable();
        if( activity.isOnline ){
            try {
                // The stored value is encoded again, so a saved "%" turns into "%25" and the
                // length grows; plain digits pass through unchanged.
                activity.resendMobile = URLEncoder.encode( activity.preferences.getString( "forgotMobile", "" ), "UTF-8" );

                // An empty value, or one of any other length, does nothing and shows no message.
                if( activity.resendMobile.length() == 10 ){
                    activity.preferencesEditor = activity.preferences.edit();
                    activity.preferencesEditor.putString( "forgotMobile", activity.resendMobile );
                    activity.preferencesEditor.commit();
                    // No button state is changed before this task starts, unlike the first submit.
                    activity.startLoginTask();
                }
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is a charset every Java platform must support, so this catch is not
                // expected to run.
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
            okButton.setOnClickListener( new NoInternetForgotPasswordDialogListener( this, dialog ) );

            dialog.show();
        }
    }
}
