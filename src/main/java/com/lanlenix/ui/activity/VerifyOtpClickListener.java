/*
 * Checks and submits the OTP typed into the second OTP dialog. When offline it shows a no-internet
 * dialog. When online it URL-encodes the input into the activity's s4 field and shows an error in
 * the given TextView if the input is empty. Otherwise it disables the submit button, commits the
 * code to the "otp" preference and calls the activity's startBackgroundTask.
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

class VerifyOtpClickListener implements View.OnClickListener {
	final ProfileSettingActivity activity;
	final TextView textViewB;

	VerifyOtpClickListener(ProfileSettingActivity profileSettingActivity,
			TextView textView) {
		activity = profileSettingActivity;
		textViewB = textView;
	}

	@Override
	public void onClick(View v) {
		activity.flag = activity.networkChecker.isConnected();
		if (activity.flag) {
			try {
				// Encoding changes the stored code, so input "12 34" is saved as "12+34";
				// digits-only codes pass through unchanged.
				activity.s4 = (URLEncoder.encode(
						activity.secondOtpEdit.getText().toString(), "UTF-8"));
				// Encoding an empty string gives an empty string, so this check still catches a
				// blank field.
				if (activity.s4.equals("")) {
					textViewB.setVisibility(View.VISIBLE);
					textViewB.setText("Please enter OTP");
				} else {
					textViewB.setVisibility(View.GONE);
					// The button is disabled before the background work starts, which blocks a
					// second submission while the first is in flight.
					activity.secondOtpSubmitButton.setText("Loading....");
					activity.secondOtpSubmitButton.setEnabled(false);
					activity.prefsEditor = activity.prefs.edit();
					// commit writes synchronously, so the value is saved before
					// startBackgroundTask runs; MailOtpTask's counter 2 branch reads this "otp"
					// key.
					activity.prefsEditor.putString("otp", activity.s4);
					activity.prefsEditor.commit(); 
					activity.startBackgroundTask();
				}
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

		} else {
			// No OTP is saved and no request is made on this path, so the user has to submit again
			// once online.
			final Dialog dialog = new Dialog(activity);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.customdialogbox);
			TextView errTitle = (TextView) dialog.findViewById(R.id.err_title);
			TextView errText = (TextView) dialog.findViewById(R.id.err_text);
			Typeface font = Typeface.createFromAsset(activity.getAssets(),
					"DroidSans.ttf");
			errTitle.setTypeface(font);
			errText.setTypeface(font);
			errTitle.setText("No Internet Connections");
			errText.setText("You don't have an internet connection.");
			Button btndialog = (Button) dialog.findViewById(R.id.ok_button);
			btndialog.setOnClickListener(new VerifyOtpNoInternetDismissListener(this, dialog));
			dialog.show();
		}
	}
}
