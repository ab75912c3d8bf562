/*
 * Closes the dialog shown when a coupon would push the selected amount over the limit; the caller
 * has already rolled the total back.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.view.View;

class CouponAmountDismissListener implements View.OnClickListener {
	final CouponApplyClickListener parentListener;
	final Dialog dialog;

	CouponAmountDismissListener(CouponApplyClickListener parentListener, Dialog dialog) {
		this.parentListener = parentListener;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
