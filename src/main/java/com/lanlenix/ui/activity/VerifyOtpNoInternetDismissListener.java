/*
 * Closes the no-internet dialog opened by the OTP submit button, and does nothing else with the
 * listener that created it.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.view.View;

class VerifyOtpNoInternetDismissListener implements View.OnClickListener {
	final VerifyOtpClickListener owner;
	final Dialog dialog;

	VerifyOtpNoInternetDismissListener(VerifyOtpClickListener listener,
                                       Dialog dialog1) {
		owner = listener;
		dialog = dialog1;
	}

	public void onClick(View v) {
		dialog.dismiss();
	}
}
