/*
 * Click handler that dismisses the Dialog passed to its constructor, so a button inside that
 * dialog can close it.
 */
package com.lanlenix;

import android.app.Dialog;
import android.view.View;

class EmailVerificationDismissListener implements View.OnClickListener{
	final EmailVerification outerClass;
	final Dialog dialog;
	
	EmailVerificationDismissListener(EmailVerification outerClassInstance, Dialog insDialog){
		outerClass = outerClassInstance;
		dialog = insDialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
