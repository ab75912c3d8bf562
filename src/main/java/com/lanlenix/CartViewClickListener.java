package com.lanlenix;

import android.view.View;

import com.lanlenix.ui.activity.CouponActivity;

/**
 * Closes the activity and stores the cart summary: the coupon count and bonus, both saved as
 * strings.
 */
class CartViewClickListener implements View.OnClickListener {
    final CartListview activity;

    CartViewClickListener(CartListview cartListview) {
        activity = cartListview;
    }

    @Override
    public void onClick(View view) {
        // finish only schedules the close, so the preference writes and transition below still
        // run.
        activity.finish();
        activity.prefsEditor = activity.prefs.edit();
        activity.prefsEditor.putString("cartview", "1");
        activity.prefsEditor.putString("cartlist", String.valueOf(CouponActivity.selectedCoupons.size()));
        activity.prefsEditor.putString("coupamt", String.valueOf(CouponActivity.selectedBonus));
        activity.prefsEditor.commit();
        activity.overridePendingTransition(R.anim.bottom_in, R.anim.top_out);
    }
}
