/*
 * Closes its dialog and sets the activity's same-title counter back to zero, the same reset that
 * CouponCountResetListener performs.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.view.View;

class CouponResetSelectionListener implements View.OnClickListener {
	final CouponActivity activity;
	final Dialog dialog;

	CouponResetSelectionListener(CouponActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		activity.sameTypeCount = 0;
	}
}
