package com.lanlenix.ui.activity;

import android.content.Intent;
import android.view.View;

/**
 * Toggles the right drawer only when "userloggedin" is "1"; otherwise it opens
 * LoginSignupActivity. A missing pref counts as logged out.
 */
class OrderHistoryLoginToggleListener implements View.OnClickListener {
    final OrderhistoryActivity activity;

    OrderHistoryLoginToggleListener(OrderhistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.prefs.getString("userloggedin", "").equals("1")) {
            if (activity.drawerLayout.j(activity.rightDrawerList)) {
                activity.drawerLayout.i(activity.rightDrawerList);

            } else {

                if (activity.drawerLayout.j(activity.leftDrawerList)) {
                    activity.drawerLayout.i(activity.leftDrawerList);
                }
                activity.drawerLayout.h(activity.rightDrawerList);

            }
        } else {

            Intent in = new Intent(activity,
                    LoginSignupActivity.class);
            activity.startActivity(in);
        }
    }
}
