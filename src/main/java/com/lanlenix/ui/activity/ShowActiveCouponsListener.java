/*
 * Switches MyCouponsActivity to the active coupons page and rebuilds that page's list from the
 * static coupons list that CouponsFetchTask fills.
 */
package com.lanlenix.ui.activity;

import android.view.View;

import com.lanlenix.CouponListAdapter;
import com.lanlenix.R;
import com.lanlenix.model.webserviceobjects.LanleNixWebserviceResponse;

class ShowActiveCouponsListener implements View.OnClickListener {
    final MyCouponsActivity activity;

    ShowActiveCouponsListener(MyCouponsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {


            // Disabling this tab stops a second tap from calling showNext again.
            // ShowUsedCouponsListener re-enables it and flips back with showPrevious.
            activity.usedTabButton.setEnabled(true);
            activity.usedTabButton.setBackgroundResource(R.drawable.button_whitebg);
            activity.activeTabButton
                    .setBackgroundResource(R.drawable.edittextstyle);
            activity.viewFlipper.showNext();
            activity.activeTabButton.setEnabled(false);
            // The active list is rebuilt from scratch on every tap, so stale entries do not pile
            // up.
            MyCouponsActivity.activeCoupons.clear();
            if (MyCouponsActivity.coupons.size() > 0) {
                for (LanleNixWebserviceResponse json : MyCouponsActivity.coupons) {
                    // A value22 of exactly "0" marks a coupon as active.
                    if (json.getValue22().equals("0"))
                        MyCouponsActivity.activeCoupons.add(json);
                }
                if (MyCouponsActivity.activeCoupons.size() > 0) {
                    // This replaces the adapter held in couponAdapter, a field that showCoupons
                    // and the used tab also assign.
                    activity.couponAdapter = new CouponListAdapter(activity, R.layout.mycouponlistviewa, MyCouponsActivity.activeCoupons);
                    activity.activeCouponsList.setAdapter(activity.couponAdapter);
                } else {
                    // The same empty view covers both cases: no coupons at all, or none marked
                    // "0".
                    activity.activeEmptyView.setVisibility(View.VISIBLE);
                    activity.activeCouponsList.setEmptyView(activity.activeEmptyView);
                }
            } else {
                activity.activeEmptyView.setVisibility(View.VISIBLE);
                activity.activeCouponsList.setEmptyView(activity.activeEmptyView);
            }


    }
}
