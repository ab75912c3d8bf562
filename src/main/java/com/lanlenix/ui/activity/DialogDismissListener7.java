/*
 * Closes the dialog it was built with when its button is clicked, and does nothing else with the
 * owning activity.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener7 implements View.OnClickListener {
	final AddNewMissCallUserActivity activity;
	final Dialog dialog;

	DialogDismissListener7(AddNewMissCallUserActivity owningActivity, Dialog dialog1) {
		activity = owningActivity;
		dialog = dialog1;
	}

	public void onClick(View v) {
		dialog.dismiss();
	}
}
