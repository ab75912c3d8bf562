package com.lanlenix.ui.activity;

import android.view.View;

/**
 * The same left-drawer toggle as in the coupons screen, for OrderRechargeActivity.
 */
class OrderTabToggleListener implements View.OnClickListener {
    final OrderRechargeActivity activity;

    OrderTabToggleListener(OrderRechargeActivity activity) {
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
