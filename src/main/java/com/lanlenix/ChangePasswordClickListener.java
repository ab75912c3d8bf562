/*
 * Handles the submit click on the ChangePassword screen. It copies both password fields into the
 * activity's pending fields, checks connectivity, and then either starts ChangePasswordTask or
 * shows a no-internet dialog. The task reads those pending fields later on a background thread, so
 * they are set before execute.
 */
package com.lanlenix;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

class ChangePasswordClickListener implements View.OnClickListener {
    final ChangePassword activity;

    ChangePasswordClickListener(ChangePassword activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View p1) {

        activity.pendingNewPassword = activity.newPasswordField.getText().toString();
        activity.pendingConfirmPassword = activity.confirmPasswordField.getText().toString();

        // Check Internet Connection
        activity.isSubmitting = activity.connectionChecker.isConnected();
        // Check for Internet Connection
        if (activity.isSubmitting) {
            // The task starts only when validateInputs returns false; a true result ends the click
            // here.
            if (!activity.validateInputs(activity.pendingNewPassword, activity.pendingConfirmPassword)) {

                // The activity is passed twice: once as the ChangePassword whose fields the task
                // reads, and once as the context for its progress dialog.
                new ChangePasswordTask(activity, activity).execute();
            }
        } else {
            final Dialog dialog = new Dialog(activity);
            // Feature 1 is Window.FEATURE_NO_TITLE, so the custom layout shows without a title
            // bar.
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.customdialogbox);
            TextView alerttitle = (TextView) dialog.findViewById(R.id.err_title);
            TextView alerttext = (TextView) dialog.findViewById(R.id.err_text);
            Button button = (Button) dialog.findViewById(R.id.ok_button);
            android.graphics.Typeface myFont = Typeface.createFromAsset(activity.getAssets(), "DroidSans.ttf");
            alerttitle.setTypeface(myFont);
            alerttext.setTypeface(myFont);

            alerttitle.setText(activity.getResources().getString(R.string.nointernet));
            alerttext.setText(activity.getResources().getString(R.string.nointernettxt));
            // The OK button only dismisses the dialog, and the activity stays on screen.
            button.setOnClickListener(new NoInternetDismissListener4(this, dialog));

            dialog.show();
        }

    }
}
