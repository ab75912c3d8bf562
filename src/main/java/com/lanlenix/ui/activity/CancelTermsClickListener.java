/*
 * Closes the terms-and-conditions dialog without applying the coupon; the parent listener is
 * stored but not read here.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.view.View;

class CancelTermsClickListener implements View.OnClickListener {
	final CouponItemTermsListener parentListener;
	final Dialog dialog;

	CancelTermsClickListener(CouponItemTermsListener parentListener, Dialog dialog) {
		this.parentListener = parentListener;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
