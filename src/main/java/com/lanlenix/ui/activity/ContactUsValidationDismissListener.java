/*
 * Closes the validation-error dialog of a contact submission, leaving the form as entered so the
 * listed parameters can be corrected.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.view.View;

class ContactUsValidationDismissListener implements View.OnClickListener {
	final ContactUsSubmitTask asyncTask;
	final Dialog dialog;

	ContactUsValidationDismissListener(ContactUsSubmitTask asyncTask,
			Dialog dialog) {
		this.asyncTask = asyncTask;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
