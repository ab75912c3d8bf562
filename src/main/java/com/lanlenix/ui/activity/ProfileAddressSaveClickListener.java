/*
 * Click handler that sends a password change for the profile screen when the device is online, or
 * shows a no-internet dialog when it is not. It reads the old, new and confirm password fields and
 * the stored "uid", URL-encodes them into activity fields, and passes them to the activity's
 * validatePasswordForm. When that returns false, it starts ProfileUpdateTask with counter set to
 * 2, and the task reads these shared activity fields.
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

class ProfileAddressSaveClickListener implements View.OnClickListener {
    final ProfileSettingActivity activity;

    ProfileAddressSaveClickListener(final ProfileSettingActivity activity)
    {
        this.activity=activity;

    }
    @Override
    public void onClick(final View v) {
        // The connectivity result is stored on the activity, so the last check is kept in
        // activity.flag for other code on this screen.
        activity.flag = activity.networkChecker.isConnectingToInternet();
        if (activity.flag)
        {
            try {

                // URLEncoder.encode with "UTF-8" turns spaces into '+' and other reserved
                // characters into %XX escapes before the values are stored.
                activity.oldPassword = URLEncoder.encode(activity.oldPasswordEdit.getText().toString(), "UTF-8");
                activity.newPassword = URLEncoder.encode(activity.newPasswordEdit.getText().toString(), "UTF-8");
                activity.confirmPassword = URLEncoder.encode(activity.confirmPasswordEdit.getText().toString(), "UTF-8");
                activity.userId = URLEncoder.encode(activity.prefs.getString("uid", ""), "UTF-8");

                // The update task starts only when validatePasswordForm returns false; if it
                // returns true, nothing is sent.
                if (!activity.validatePasswordForm(activity.oldPassword, activity.newPassword, activity.confirmPassword))
                {
                    // counter must be set before the task is built, because it is the value the
                    // task reads to pick this request; here it is 2.
                    activity.counter=2;
                    new ProfileUpdateTask(activity,activity).execute(new String[0]);

                }
            }
            catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }


        }
        else
        {
            // The dialog uses the shared customdialogbox layout, and its title bar is removed
            // before the content view is set.
            final Dialog dialog=new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.customdialogbox);

            final TextView error_title=(TextView)dialog.findViewById(R.id.err_title);
            final TextView error_text=(TextView)dialog.findViewById(R.id.err_text);

            final Typeface typeFace = Typeface.createFromAsset(activity.getAssets(),"DroidSans.ttf");
            error_title.setTypeface(typeFace);
            error_text.setTypeface(typeFace);

            error_title.setText(activity.getResources().getString(R.string.nointernet));
            error_text.setText(activity.getResources().getString(R.string.nointernettxt));

            final Button ok_button=(Button)dialog.findViewById(R.id.ok_button);
            // The OK button only dismisses the dialog; the user must tap save again once
            // connected.
            ok_button.setOnClickListener(new ProfileAddressDialogDismissListener(this,dialog));
            dialog.show();
        }
    }
}
