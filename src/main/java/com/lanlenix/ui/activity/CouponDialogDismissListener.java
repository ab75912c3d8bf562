/*
 * Closes the dialog it was given when its button is clicked; the activity reference is kept but
 * not used.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.view.View;

class CouponDialogDismissListener implements View.OnClickListener {
	final CouponActivity activity;
	final Dialog dialog;

	CouponDialogDismissListener(CouponActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
