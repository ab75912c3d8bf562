/*
 * Click handler that closes a MainActivity dialog. On any click it simply dismisses the Dialog
 * passed to its constructor.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.view.View;

class MainDismissListener implements View.OnClickListener {

	// Dialog
	Dialog alertDialog;
	// Activity
	MainActivity activity;
	
	MainDismissListener(MainActivity act, Dialog dialog) {
		activity = act;
		alertDialog = dialog;
	}
	
	@Override
	public void onClick(View arg0) {
		alertDialog.dismiss();
	}
}
