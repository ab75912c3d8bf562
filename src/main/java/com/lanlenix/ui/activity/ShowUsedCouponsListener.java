/*
 * Switches MyCouponsActivity back to the used coupons page and rebuilds that list from the static
 * coupons list, using the same filter as CouponsFetchTask.showCoupons.
 */
package com.lanlenix.ui.activity;

import android.view.View;

import com.lanlenix.CouponListAdapter;
import com.lanlenix.R;
import com.lanlenix.model.webserviceobjects.LanleNixWebserviceResponse;

class ShowUsedCouponsListener implements View.OnClickListener {
    final MyCouponsActivity activity;

    ShowUsedCouponsListener(MyCouponsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {


            activity.activeTabButton
                    .setBackgroundResource(R.drawable.button_whitebg);
            activity.usedTabButton
                    .setBackgroundResource(R.drawable.edittextstyle);
            // Re-enabling the active tab lets ShowActiveCouponsListener run showNext again. This
            // tab is disabled so showPrevious is not repeated.
            activity.activeTabButton.setEnabled(true);
            activity.viewFlipper.showPrevious();
            activity.usedTabButton.setEnabled(false);
            // The used list is rebuilt from scratch on every tap, so stale entries do not pile up.
            MyCouponsActivity.usedCoupons.clear();
            if (MyCouponsActivity.coupons.size() > 0) {
                for (LanleNixWebserviceResponse json : MyCouponsActivity.coupons) {
                    // A value22 of exactly "1" marks a coupon as used.
                    if (json.getValue22().equals("1"))
                        MyCouponsActivity.usedCoupons.add(json);
                }
                if (MyCouponsActivity.usedCoupons.size() > 0) {
                    // This replaces the adapter held in couponAdapter, a field that the active tab
                    // also assigns.
                    activity.couponAdapter = new CouponListAdapter(activity, R.layout.mycouponlistviewa, MyCouponsActivity.usedCoupons);
                    activity.usedCouponsList.setAdapter(activity.couponAdapter);
                } else {
                    // The same empty view covers both cases: no coupons at all, or none marked
                    // "1".
                    activity.usedEmptyView.setVisibility(View.VISIBLE);
                    activity.usedCouponsList.setEmptyView(activity.usedEmptyView);
                }
            } else {
                activity.usedEmptyView.setVisibility(View.VISIBLE);
                activity.usedCouponsList.setEmptyView(activity.usedEmptyView);
            }
        }
}
