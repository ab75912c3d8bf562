package com.lanlenix.ui.activity;

import android.view.View;

/**
 * Header button for the left drawer. If the left list passes the j check, only i is applied to it.
 * Otherwise the right list gets i if needed, and then h is applied to the left list.
 */
class CouponTabToggleListener implements View.OnClickListener {
    final MyCouponsActivity activity;

    CouponTabToggleListener(MyCouponsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.drawerLayout.j(activity.leftDrawerList)) {
            activity.drawerLayout.i(activity.leftDrawerList);

        } else {

            if (activity.drawerLayout.j(activity.rightDrawerList)) {
                activity.drawerLayout.i(activity.rightDrawerList);
            }
            activity.drawerLayout.h(activity.leftDrawerList);

        }
    }
}
