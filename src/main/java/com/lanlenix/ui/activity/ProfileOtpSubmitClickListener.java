/*
 * Click handler that submits a typed OTP from the profile screen, or shows a no-internet dialog
 * when offline. When online it URL-encodes the static otpEdit text into activity.s3. Empty input
 * shows the error view; otherwise it disables the submit button, saves the code under "otp" in
 * preferences, sets counter to 2 and runs MailOtpTask.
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

class ProfileOtpSubmitClickListener implements View.OnClickListener {
    final ProfileSettingActivity activity;

    /**
     * View for the "Please enter OTP" message; it is hidden again once a non-empty code is sent.
     */
    final TextView errorView;

    ProfileOtpSubmitClickListener(final ProfileSettingActivity activity, final TextView errorView)
    {
        this.activity=activity;
        this.errorView=errorView;

    }
    @Override
    public void onClick(View v) {
        // Stored on the activity, so the last connectivity check is shared with other handlers on
        // this screen.
        activity.flag = activity.networkChecker.isConnectingToInternet();
        if (activity.flag) {


            try {
                // otpEdit is a static field, so it is read from the class and not from this
                // activity instance.
                activity.s3 =  URLEncoder.encode(ProfileSettingActivity.otpEdit.getText().toString(),
                        "UTF-8");
                // Encoding keeps an empty string empty, so this test catches an empty field after
                // encoding.
                if(activity.s3.equals(""))
                {
                    errorView.setVisibility(View.VISIBLE);
                    errorView.setText("Please enter OTP");
                }
                else {
                    errorView.setVisibility(View.GONE);
                    // The button is disabled with a loading label before the request starts, which
                    // blocks a second tap while one is in flight.
                    activity.otpSubmitButton.setText("Loading....");
                    activity.otpSubmitButton.setEnabled(false);
                    activity.prefsEditor = activity.prefs.edit();
                    // The code is saved in preferences with commit, which writes at once, so the
                    // request reads the same "otp" value.
                    activity.prefsEditor.putString("otp", activity.s3);
                    activity.prefsEditor.commit();
                    // Setting counter to 2 before MailOtpTask runs;
                    // ProfileMobileVerifyClickListener runs the same task with counter 1.
                    activity.counter = 2;
                    new MailOtpTask(activity,activity).execute();
                }

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        else
        {
            final Dialog dialog=new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.customdialogbox);

            final TextView error_title=(TextView)dialog.findViewById(R.id.err_title);
            final TextView error_text=(TextView)dialog.findViewById(R.id.err_text);

            final Typeface typeFace = Typeface.createFromAsset(activity.getAssets(),"DroidSans.ttf");
            error_title.setTypeface(typeFace);
            error_text.setTypeface(typeFace);

            error_title.setText("No Internet Connections");
            error_text.setText("You don't have an internet connection.");

            final Button ok_button=(Button)dialog.findViewById(R.id.ok_button);
            // The OK button only dismisses the dialog; nothing is sent until the user taps submit
            // again while online.
            ok_button.setOnClickListener(new ProfileOtpDialogDismissListener(this,dialog));
            dialog.show();
        }

    }
}
