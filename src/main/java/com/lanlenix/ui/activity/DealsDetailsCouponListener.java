/*
 * Click handler that opens the coupon screen from the deal details activity, passing no extras;
 * the details screen is not finished, so it stays on the back stack.
 */
package com.lanlenix.ui.activity;

import android.content.Intent;
import android.view.View;

class DealsDetailsCouponListener implements View.OnClickListener {
	final DealsDetailsActivity activity;
	
	DealsDetailsCouponListener(DealsDetailsActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, CouponActivity.class);
		activity.startActivity(intent);
	}
}
