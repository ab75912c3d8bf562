/*
 * Opens the CartListview screen from the coupon screen, using the default transition because no
 * overridePendingTransition call follows.
 */
package com.lanlenix.ui.activity;

import android.content.Intent;
import android.view.View;

import com.lanlenix.CartListview;

class CouponOpenCartClickListener implements View.OnClickListener {
	final CouponActivity activity;

	CouponOpenCartClickListener(CouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity,CartListview.class);
		activity.startActivity(intent);

	}
}
