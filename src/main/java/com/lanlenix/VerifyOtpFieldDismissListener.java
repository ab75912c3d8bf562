/*
 * Closes the empty-OTP validation dialog built by VerifyOtpFieldClickListener, dismissing only the
 * Dialog passed to it.
 */
package com.lanlenix;

import android.app.Dialog;
import android.view.View;

class VerifyOtpFieldDismissListener implements View.OnClickListener{
	final VerifyOtpFieldClickListener outerClass;
	final Dialog dialog;
	
	VerifyOtpFieldDismissListener(VerifyOtpFieldClickListener outerClassInstance, Dialog insDialog){
		outerClass = outerClassInstance;
		dialog = insDialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
