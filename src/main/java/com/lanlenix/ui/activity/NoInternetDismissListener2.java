/*
 * Click handler for the no-internet dialog raised by MobileNumberSubmitListener. A click dismisses
 * that dialog and nothing else.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.view.View;

class NoInternetDismissListener2 implements View.OnClickListener {

	// outer class
	MobileNumberSubmitListener owner;
	// Dialog
	Dialog dialog;
	
	NoInternetDismissListener2(MobileNumberSubmitListener obj, Dialog newDialog) {
		owner = obj;
		dialog = newDialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
