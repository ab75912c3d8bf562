/*
 * Handles the OK button of the dialog shown when email verification fails: it closes that dialog
 * and puts the task's activity submit button back to an enabled Submit state.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.view.View;

import com.lanlenix.R;

class EmailFailedClickListener implements View.OnClickListener {
	final MailOtpTask task;
	final Dialog dialog;

	EmailFailedClickListener(MailOtpTask mailotptask, Dialog dialog1) {
		task = mailotptask;
		dialog = dialog1;
	}

	public void onClick(View v) {
		// The OTP entry dialog is left open here, so the user can type the code again and
		// resubmit.
		dialog.dismiss();
		task.activity.otpSubmitButton.setText(task.activity.getResources()
				.getString(R.string.submit));
		task.activity.otpSubmitButton.setEnabled(true);
	}
}
