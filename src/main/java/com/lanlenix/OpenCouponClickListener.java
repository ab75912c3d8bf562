/*
 * Click handler that opens the coupon screen from the DTH tariff plan activity, using that
 * activity both as the intent's context and to start it.
 */
package com.lanlenix;

import android.content.Intent;
import android.view.View;

import com.lanlenix.ui.activity.CouponActivity;

class OpenCouponClickListener implements View.OnClickListener {
	final TarrifPlan_Dth plan;

	OpenCouponClickListener(TarrifPlan_Dth plan) {
		this.plan = plan;
	}

	@Override
	public void onClick(View v) {
		Intent couponintent = new Intent(plan, CouponActivity.class);
		plan.startActivity(couponintent);
	}
}
