/*
 * Handles the header button of MyCouponsActivity. A logged-in user gets the right drawer toggled;
 * anyone else is sent to LoginSignupActivity. Only the exact preference value "1" counts as logged
 * in, and a missing "userloggedin" key reads as "" and leads to the login screen.
 */
package com.lanlenix.ui.activity;

import android.content.Intent;
import android.view.View;

class CouponLoginToggleListener implements View.OnClickListener {
    final MyCouponsActivity activity;

    CouponLoginToggleListener(MyCouponsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.prefs.getString("userloggedin", "").equals("1")) {
            if (activity.drawerLayout.isDrawerOpen(activity.rightDrawerList)) {
                activity.drawerLayout.closeDrawer(activity.rightDrawerList);

            } else {

                // The left drawer is closed before the right one opens, so the two drawers are not
                // left open together.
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
