/*
 * OK-button handler for the invalid-number dialog that MobileNumberTextWatcher shows: it dismisses
 * the dialog and empties the fragment's mobile-number field, removing the lone "0" that raised the
 * dialog.
 */
package com.lanlenix;

import android.app.Dialog;
import android.view.View;

class MobileErrorDialogOkListener implements android.view.View.OnClickListener {
	final MobileNumberTextWatcher mobileNumberTextWatcher;
	final Dialog dialog;
	
	MobileErrorDialogOkListener(MobileNumberTextWatcher mobileNumberTextWatcher, Dialog dialog) {
		this.mobileNumberTextWatcher = mobileNumberTextWatcher;
		this.dialog= dialog;
		
	}
	@Override
	public void onClick(View v) {
		dialog.dismiss();
		// Clearing the field fires the text watcher with length 0, which matches neither of its
		// branches.
		mobileNumberTextWatcher.mobileNumberFragment.mobileNumber.setText("");
		
	}
}
