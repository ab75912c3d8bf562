/*
 * Handles the OK button of the dialog shown after a successful email verification: it closes that
 * dialog, restores the submit button, closes the OTP entry dialog and opens
 * ProfileSettingActivity.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.lanlenix.R;

class EmailVerifiedClickListener implements View.OnClickListener {
	final MailOtpTask task;
	final Dialog dialog;

	EmailVerifiedClickListener(MailOtpTask mailotptask, Dialog dialog1) {
		task = mailotptask;
		dialog = dialog1;
	}

	public void onClick(View v) {
		dialog.dismiss();
		task.activity.otpSubmitButton.setText(task.activity.getResources()
				.getString(R.string.submit));
		task.activity.otpSubmitButton.setEnabled(true);
		// Closing the OTP entry dialog before starting the new activity keeps it from staying on
		// screen over the old activity.
		task.activity.otpDialog.dismiss();
		Intent inte = new Intent(task.activity, ProfileSettingActivity.class);
		task.activity.startActivity(inte);
	}
}
