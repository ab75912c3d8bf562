/*
 * Closes the "No Internet Connections" dialog that ResendOtpListener shows when a resend is tapped
 * without a connection.
 */
package com.lanlenix;

import android.app.Dialog;
import android.view.View;

class ResendNoInternetDismissListener implements View.OnClickListener {
	final ResendOtpListener parent;
	final Dialog dialog;

	ResendNoInternetDismissListener(ResendOtpListener parent, Dialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
