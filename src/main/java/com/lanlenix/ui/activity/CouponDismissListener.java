/*
 * Dismisses the dialog handed to it when clicked; it changes no other state, and the stored
 * activity goes unread.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.view.View;

class CouponDismissListener implements View.OnClickListener {
	final CouponActivity activity;
	final Dialog dialog;

	CouponDismissListener(CouponActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
