/*
 * Click handler that only dismisses the given dialog; MobileNumberFragment attaches it to the OK
 * button of its contact-picking error dialog.
 */
package com.lanlenix;

import android.app.Dialog;
import android.view.View;

class MobileDialogDismissListener implements android.view.View.OnClickListener {
	final MobileNumberFragment mobileNumberFragment;
	final Dialog dialog;
	
	MobileDialogDismissListener(MobileNumberFragment mobileNumberFragment, Dialog dialog) {
		this.mobileNumberFragment = mobileNumberFragment;
		this.dialog= dialog;
	}
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
