/*
 * Closes the empty-OTP validation dialog built by VerifyOtpClickListener, dismissing only the
 * Dialog it was given.
 */
package com.lanlenix;

import android.app.Dialog;
import android.view.View;

class VerifyOtpDismissListener implements View.OnClickListener{
	final VerifyOtpClickListener outerClass;
	final Dialog dialog;
	
	VerifyOtpDismissListener(VerifyOtpClickListener outerClassInstance, Dialog insDialog){
		outerClass = outerClassInstance;
		dialog = insDialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
