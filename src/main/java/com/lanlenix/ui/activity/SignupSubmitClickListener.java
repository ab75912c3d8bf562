/*
 * Handles the signup button. When the device is connected, it copies the four form fields onto the
 * activity, passes them to validateRegistration and starts LoginTask only when that returns false.
 * When offline, it shows the custom no-internet dialog instead. requestType 2 marks a
 * registration, while the login button sets 1 before starting the same task.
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

class SignupSubmitClickListener implements View.OnClickListener
{
    final LoginSignupActivity activity;

    SignupSubmitClickListener(LoginSignupActivity activity) {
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
                activity.signupName = activity.usernameField.getText().toString();
                activity.email = activity.emailField.getText().toString();
                // Only the mobile number is URL-encoded. For example, "+1 555" becomes "%2B1+555",
                // while a password with a space keeps the space.
                activity.signupMobile = URLEncoder.encode(activity.mobileField.getText().toString(), "UTF-8");
                activity.signupPassword = activity.regPasswordField.getText().toString();
                if(!activity.validateRegistration(activity.signupName,activity.email,activity.signupMobile,activity.signupPassword))
                {
                    activity.requestType=2;
                    new LoginTask(activity,activity).execute(new String[0]);
                }
            }
            catch(UnsupportedEncodingException ex)
            {
                // UTF-8 is a charset every Java platform must support, so this branch is not
                // expected; if it ran, no request would start.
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
            TextView err=(TextView)dialog.findViewById(R.id.err_title);
            TextView errtxt=(TextView)dialog.findViewById(R.id.err_text);
            // If DroidSans.ttf is missing from assets, createFromAsset throws and the dialog is
            // never shown.
            Typeface mainfont=Typeface.createFromAsset(activity.getAssets(),"DroidSans.ttf");
            err.setTypeface(mainfont);
            errtxt.setTypeface(mainfont);
            err.setText(activity.getResources().getString(R.string.nointernet));
            errtxt.setText(activity.getResources().getString(R.string.nointernettxt));
            Button dialogButton = (Button) dialog.findViewById(R.id.ok_button);
            // if button is clicked, close the custom dialog
            dialogButton.setOnClickListener(new SignupErrorDialogDismissListener(this,dialog));
            dialog.show();
        }

    }
}
