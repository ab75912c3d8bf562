/*
 * Closes the validation dialog that SendEmailClickListener builds for an empty email field,
 * dismissing only the Dialog it was given.
 */
package com.lanlenix;

import android.app.Dialog;
import android.view.View;

class SendEmailDismissListener implements View.OnClickListener{
	final SendEmailClickListener outerClass;
	final Dialog dialog;
	
	SendEmailDismissListener(SendEmailClickListener outerClassInstance, Dialog insDialog){
		outerClass = outerClassInstance;
		dialog = insDialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
