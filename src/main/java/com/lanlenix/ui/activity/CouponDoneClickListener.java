/*
 * Leaves the coupon screen. It finishes the activity, resets the coupon-entered flag and the
 * coupon pay amount in preferences, and plays the bottom-in, top-out animation.
 */
package com.lanlenix.ui.activity;

import android.view.View;

import com.lanlenix.R;

class CouponDoneClickListener implements View.OnClickListener {
	final CouponActivity activity;

	CouponDoneClickListener(CouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		activity.finish();
		activity.prefsEditor = activity.prefs.edit();
		activity.prefsEditor.putString("couentered", "0");
		activity.prefsEditor.putString("couponpayamt", "0");
		activity.prefsEditor.commit();


		activity.overridePendingTransition(R.anim.bottom_in, R.anim.top_out);
	}
}
