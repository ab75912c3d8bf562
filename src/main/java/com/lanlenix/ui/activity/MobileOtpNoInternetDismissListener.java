/*
 * Closes the no-internet dialog opened by the mobile OTP button, and does nothing else with the
 * listener that created it.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.view.View;

class MobileOtpNoInternetDismissListener implements View.OnClickListener {
	final MobileOtpClickListener owner;
	final Dialog dialog;

	MobileOtpNoInternetDismissListener(MobileOtpClickListener listener,
			Dialog dialog1) {
		owner = listener;
		dialog = dialog1;
	}

	public void onClick(View v) {
		dialog.dismiss();
	}
}
