/*
 * Click handler that starts mobile verification from the profile screen. It acts only while the
 * activity's verifyMobileText reads exactly "Not Verified". If the device is online it runs
 * MobileOtpTask; if not, it shows a no-internet dialog whose OK button only closes it. It leaves
 * counter unchanged, unlike the mail and OTP handlers.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.lanlenix.R;

class ProfileVerifyClickListener implements View.OnClickListener {
    final ProfileSettingActivity activity;

    ProfileVerifyClickListener(final ProfileSettingActivity activity)
    {
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        // Any text other than exactly "Not Verified" makes the click do nothing.
        if (activity.verifyMobileText.getText().toString().equals("Not Verified"))
        {
            activity.flag=activity.networkChecker.isConnectingToInternet();
            if (activity.flag)
            {
                // execute returns at once, so the task runs after this handler has returned.
                new MobileOtpTask(activity,activity).execute();
                // This logs the "user_verified" preference as it was before the task finishes.
                Log.d("verified",activity.prefs.getString("user_verified", ""));
            }
            else
            {
                //in case no internet connections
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
                // Only dismisses the dialog; the user must tap verify again once a connection is
                // back.
                ok_button.setOnClickListener(new ProfileVerifyDialogDismissListener(this,dialog));
                dialog.show();
            }
        }
    }
}
