/*
 * Handles the OK button of the dialog that reports a successful contact submission: it closes the
 * dialog, then empties each contact form field on the activity reached through the task.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.view.View;

class ContactUsClearFormListener implements View.OnClickListener {
	final ContactUsSubmitTask asyncTask;
	final Dialog dialog;

	ContactUsClearFormListener(ContactUsSubmitTask asyncTask, Dialog dialog) {
		this.asyncTask = asyncTask;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		// Empty strings clear the fields so the next submission starts from a blank form.
		asyncTask.activity.nameField.setText("");
		asyncTask.activity.companyField.setText("");
		asyncTask.activity.designationField.setText("");
		asyncTask.activity.mobileField.setText("");
		asyncTask.activity.emailField.setText("");
		asyncTask.activity.remarksField.setText("");

	}
}
