/*
 * Opens the FilterOptions screen from the coupon screen with the bottom-in, top-out animation;
 * overridePendingTransition follows startActivity so that it applies to this transition.
 */
package com.lanlenix.ui.activity;

import android.content.Intent;
import android.view.View;

import com.lanlenix.FilterOptions;
import com.lanlenix.R;

class CouponFilterClickListener implements View.OnClickListener {
	final CouponActivity activity;

	CouponFilterClickListener(CouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent filterIntent = new Intent(activity, FilterOptions.class);
		activity.startActivity(filterIntent);
		activity.overridePendingTransition(R.anim.bottom_in, R.anim.top_out);
	}
}
