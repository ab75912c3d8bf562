/*
 * Closes the dialog shown when a coupon title already has four selections and resets the
 * activity's same-title counter, reached through the apply listener's own parent.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.view.View;

class CouponCountResetListener implements View.OnClickListener {
	final CouponApplyClickListener parentListener;
	final Dialog dialog;

	CouponCountResetListener(CouponApplyClickListener parentListener, Dialog dialog) {
		this.parentListener = parentListener;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		parentListener.parentListener.activity.sameTypeCount = 0;
	}
}
