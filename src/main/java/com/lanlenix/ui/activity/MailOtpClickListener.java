/*
 * Starts the mail OTP request when the device is online, and otherwise shows a no-internet dialog.
 * The connectivity result is written to the activity's shared flag, and the activity's counter is
 * set so MailOtpTask takes its request path.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.lanlenix.R;

class MailOtpClickListener implements View.OnClickListener {
	final ProfileSettingActivity activity;

	MailOtpClickListener(ProfileSettingActivity profileSettingActivity) {
		activity = profileSettingActivity;
	}

	@Override
	public void onClick(View v) {
		activity.flag = activity.networkChecker.isConnected();
		if (activity.flag) {
			// Counter 1 selects the request branch in both MailOtpTask.sendRequest and showResult,
			// so it must be set before execute and must not change while the task runs.
			activity.counter = 1;
			// The activity is passed twice: once as the owner whose fields the task reads and
			// writes, and once as the Context for the progress dialog.
			new MailOtpTask(activity,activity).execute();
		} else {
			final Dialog dialog = new Dialog(activity);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.customdialogbox);
			TextView errTitle = (TextView) dialog.findViewById(R.id.err_title);
			TextView errText = (TextView) dialog.findViewById(R.id.err_text);
			Typeface font = Typeface.createFromAsset(
					activity.getAssets(), "DroidSans.ttf");
			errTitle.setTypeface(font);
			errText.setTypeface(font);
			errTitle.setText("No Internet Connections");
			errText.setText("You don't have an internet connection.");
			Button btndialog = (Button) dialog.findViewById(R.id.ok_button);
			// The dismiss listener only closes this dialog, so no request is started and the user
			// has to tap the button again once online.
			btndialog.setOnClickListener(new NoInternetDismissListener4(this,dialog));
			dialog.show();
		}
	}
}
