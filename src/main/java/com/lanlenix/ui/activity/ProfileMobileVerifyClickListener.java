/*
 * Click handler that starts mail verification from the profile screen. It acts only while the
 * activity's verifiedMailText reads exactly "Not Verified". If the device is online, it sets the
 * activity's counter to 1 and runs MailOtpTask; if not, it shows a no-internet dialog whose OK
 * button only closes it. Any other label text makes the click do nothing.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.lanlenix.R;

class ProfileMobileVerifyClickListener implements View.OnClickListener {
    final ProfileSettingActivity activity;

    ProfileMobileVerifyClickListener(final ProfileSettingActivity activity)
    {
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        //checking for mail verification
        if (activity.verifiedMailText.getText().toString().equals("Not Verified"))
        {
            // The result is kept in activity.flag, so other handlers on this screen see the latest
            // check.
            activity.flag=activity.networkChecker.isConnectingToInternet();
            if (activity.flag)
            {
                // counter is set before MailOtpTask is created; ProfileOtpSubmitClickListener sets
                // it to 2 before running the same task.
                activity.counter = 1;
                new MailOtpTask(activity,activity).execute();
            }
            else
            {
                //in case no internet connections
                final Dialog dialog=new Dialog(activity);
                // The title bar must be removed before setContentView, or requestWindowFeature
                // throws once content is set.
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
                // Tapping OK only closes the dialog, so the user has to tap verify again once
                // connected.
                ok_button.setOnClickListener(new ProfileMobileVerifyDialogDismissListener(this,dialog));
                dialog.show();
            }
        }
    }
}
