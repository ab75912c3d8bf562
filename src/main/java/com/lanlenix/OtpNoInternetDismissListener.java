/*
 * Closes the "No Internet Connections" dialog that OtpSubmitListener shows when the connectivity
 * check fails.
 */
package com.lanlenix;

import android.app.Dialog;
import android.view.View;

class OtpNoInternetDismissListener implements View.OnClickListener {
	final OtpSubmitListener parent;
	final Dialog dialog;

	OtpNoInternetDismissListener(OtpSubmitListener parent, Dialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
