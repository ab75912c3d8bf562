/*
 * Handles the login button. When the device is connected, it URL-encodes the name and password,
 * passes them to validateLogin and starts LoginTask only when that returns false. When offline, it
 * shows the custom no-internet dialog instead. requestType 1 marks a login; the signup button sets
 * 2 before starting the same task.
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

class LoginSubmitClickListener implements View.OnClickListener {
    final LoginSignupActivity activity;

    LoginSubmitClickListener(LoginSignupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Connectivity is rechecked on every tap, and the result is kept on the activity.
        activity.isOnline = activity.networkChecker.isConnected();
        if(activity.isOnline)
        {
            try
            {
                // The values are stored already URL-encoded, so a password typed as "a b" becomes
                // "a+b" before validation and sending.
                activity.userName = URLEncoder.encode(activity.loginNameField.getText().toString(), "UTF-8");
                activity.loginPassword = URLEncoder.encode(activity.passwordField.getText().toString(), "UTF-8");
                if(!activity.validateLogin(activity.userName,activity.loginPassword))
                {
                    activity.requestType=1;
                    new LoginTask(activity,activity).execute(new String[0]);
                }
            }
            catch(UnsupportedEncodingException ex)
            {
                // UTF-8 is a charset every Java platform must support, so this branch is not
                // expected; if it ran, nothing would be sent.
                ex.printStackTrace();
            }
        }
        else
        {
            // A new dialog is built on each offline tap, using the customdialogbox layout.
            final Dialog dialog = new Dialog(activity);
            // requestWindowFeature must come before setContentView, or Android throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.customdialogbox);
            TextView err=(TextView) dialog.findViewById(R.id.err_title);
            TextView errtxt=(TextView)dialog.findViewById(R.id.err_text);
            // The font is loaded from assets on every offline tap. If DroidSans.ttf is missing
            // from assets, createFromAsset throws.
            Typeface mainfont=Typeface.createFromAsset(activity.getAssets(),"DroidSans.ttf");
            err.setTypeface(mainfont);
            errtxt.setTypeface(mainfont);
            err.setText(activity.getResources().getString(R.string.nointernet));
            errtxt.setText(activity.getResources().getString(R.string.nointernettxt));
            Button dialogButton = (Button) dialog.findViewById(R.id.ok_button);
            // if button is clicked, close the custom dialog
            dialogButton.setOnClickListener(new LoginErrorDialogDismissListener(this,dialog));
            dialog.show();
        }

    }
}
