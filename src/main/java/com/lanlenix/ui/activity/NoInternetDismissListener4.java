/*
 * Closes the no-internet dialog opened by the mail OTP button, and does nothing else with the
 * listener that created it.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.view.View;

class NoInternetDismissListener4 implements View.OnClickListener {
	final MailOtpClickListener owner;
	final Dialog dialog;

	NoInternetDismissListener4(MailOtpClickListener listener,
                               Dialog dialog1) {
		owner = listener;
		dialog = dialog1;
	}

	public void onClick(View v) {
		dialog.dismiss();
	}
}
