/*
 * Dialog button handler that resets the OTP submit button's text to "OK" and enables it again,
 * reaching it through the handler's runner.
 */
package com.lanlenix;

import android.content.DialogInterface;

class OtpErrorOkListener2 implements DialogInterface.OnClickListener {

	final OtpVerifyHandler handler;
	OtpErrorOkListener2(OtpVerifyHandler handler) {
		this.handler = handler;
		
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		handler.runner.activity.otpSubmitButton.setText("OK");
		handler.runner.activity.otpSubmitButton.setEnabled(true);
	}

}
