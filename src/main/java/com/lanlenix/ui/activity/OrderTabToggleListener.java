/*
 * Toggles the left drawer of OrderRechargeActivity. An open left drawer is just closed. Otherwise
 * the right drawer is closed if it is open, and then the left one opens, so the two are not shown
 * together.
 */
package com.lanlenix.ui.activity;

import android.view.View;

class OrderTabToggleListener implements View.OnClickListener {
    final OrderRechargeActivity activity;

    OrderTabToggleListener(OrderRechargeActivity activity) {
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
