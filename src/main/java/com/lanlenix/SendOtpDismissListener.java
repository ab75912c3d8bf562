/*
 * Closes the no-internet dialog built by SendOtpClickListener when its OK button is clicked,
 * dismissing just the Dialog it was given.
 */
package com.lanlenix;

import android.app.Dialog;
import android.view.View;

class SendOtpDismissListener implements View.OnClickListener{
	final SendOtpClickListener outerClass;
	final Dialog dialog;
	
	SendOtpDismissListener(SendOtpClickListener outerClassInstance, Dialog insDialog){
		outerClass = outerClassInstance;
		dialog = insDialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
