/*
 * Closes the dialog shown when a contact submission reports a database error; the form fields keep
 * their entries so the user can send again.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.view.View;

class ContactUsErrorDismissListener implements View.OnClickListener {
	final ContactUsSubmitTask asyncTask;
	final Dialog dialog;

	ContactUsErrorDismissListener(ContactUsSubmitTask asyncTask, Dialog dialog) {
		this.asyncTask = asyncTask;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
