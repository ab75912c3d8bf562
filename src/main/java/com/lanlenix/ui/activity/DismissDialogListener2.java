/*
 * Click handler that closes the custom dialog it was built with. The click does nothing to the
 * activity itself.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener2 implements View.OnClickListener {

	// Outer class
	final AddNewMissCallUserActivity activity;
	// The custom dialog box
	final Dialog dialog;
	
	DismissDialogListener2(AddNewMissCallUserActivity a, Dialog d) {
		this.activity = a;
		this.dialog = d;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
