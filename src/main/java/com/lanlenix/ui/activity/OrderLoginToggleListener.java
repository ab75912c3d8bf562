/*
 * Handles the header button of OrderRechargeActivity. A logged-in user gets the right drawer
 * toggled; anyone else is sent to LoginSignupActivity. Only the exact preference value "1" counts
 * as logged in, and a missing "userloggedin" key reads as "" and leads to login.
 */
package com.lanlenix.ui.activity;

import android.content.Intent;
import android.view.View;

class OrderLoginToggleListener implements View.OnClickListener {
    final OrderRechargeActivity activity;

    OrderLoginToggleListener(OrderRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.prefs.getString("userloggedin", "").equals("1")) {
            if (activity.drawerLayout.isDrawerOpen(activity.rightDrawerList)) {
                activity.drawerLayout.closeDrawer(activity.rightDrawerList);

            } else {

                // The left drawer is closed first so both drawers are not open at once.
                if (activity.drawerLayout.isDrawerOpen(activity.leftDrawerList)) {
                    activity.drawerLayout.closeDrawer(activity.leftDrawerList);
                }
                activity.drawerLayout.openDrawer(activity.rightDrawerList);

            }
        } else {

            Intent in = new Intent(activity,
                    LoginSignupActivity.class);
            activity.startActivity(in);
        }
    }
}
