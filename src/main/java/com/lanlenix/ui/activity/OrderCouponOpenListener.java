/*
 * Opens CouponActivity from OrderRechargeActivity after emptying the static
 * CouponActivity.selectedCoupons list, so no selection carries over from an earlier visit.
 */
package com.lanlenix.ui.activity;

import android.content.Intent;
import android.view.View;

class OrderCouponOpenListener implements View.OnClickListener {
    final OrderRechargeActivity activity;

    OrderCouponOpenListener(OrderRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent in = new Intent(activity, CouponActivity.class);
        CouponActivity.selectedCoupons.clear();
        activity.startActivity(in);
    }
}
