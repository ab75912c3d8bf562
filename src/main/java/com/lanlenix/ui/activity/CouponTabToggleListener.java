package com.lanlenix.ui.activity;

import android.view.View;

/**
 * Header button for the left drawer. If the left list is open, it is only closed.
 * Otherwise the right list is closed if needed, and then the left list is opened.
 */
class CouponTabToggleListener implements View.OnClickListener {
    final MyCouponsActivity activity;

    CouponTabToggleListener(MyCouponsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.drawerLayout.isDrawerOpen(activity.leftDrawerList)) {
            activity.drawerLayout.closeDrawer(activity.leftDrawerList);

        } else {

            if (activity.drawerLayout.isDrawerOpen(activity.rightDrawerList)) {
                activity.drawerLayout.closeDrawer(activity.rightDrawerList);
            }
            activity.drawerLayout.openDrawer(activity.leftDrawerList);

        }
    }
}
