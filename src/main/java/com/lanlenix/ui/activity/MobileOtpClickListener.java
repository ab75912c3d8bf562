/*
 * Starts the mobile OTP request when the device is online, and otherwise shows a no-internet
 * dialog. The connectivity result goes into the activity's shared flag; unlike the mail path, no
 * counter is set, because MobileOtpTask has a single request path.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.lanlenix.R;

class MobileOtpClickListener implements View.OnClickListener {
	final ProfileSettingActivity activity;

	MobileOtpClickListener(ProfileSettingActivity profileSettingActivity) {
		activity = profileSettingActivity;
	}

	@Override
	public void onClick(View v) {
		activity.flag = activity.networkChecker.isConnected();
		if (activity.flag) {
			// A new task is built per click, because an AsyncTask instance can be executed only
			// once.
			new MobileOtpTask(activity,activity).execute();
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
			// This dismiss listener only closes the dialog; tapping the button again once online
			// retries the request.
			btndialog.setOnClickListener(new MobileOtpNoInternetDismissListener(this,dialog));
			dialog.show();
		}
	}
}
