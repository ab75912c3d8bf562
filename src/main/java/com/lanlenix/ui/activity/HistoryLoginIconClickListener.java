/*
 * Handles the login icon on CashwalletHistoryActivity. A logged-in user toggles the right drawer
 * list, and anyone else is sent to LoginSignupActivity.
 */
package com.lanlenix.ui.activity;

import android.content.Intent;
import android.view.View;

class HistoryLoginIconClickListener implements View.OnClickListener {
    final CashwalletHistoryActivity activity;

    HistoryLoginIconClickListener(CashwalletHistoryActivity activitySelector){
        activity=activitySelector;
    }

    @Override
    public void onClick(View v) {
        // Only the stored value "1" counts as logged in. A missing key takes the login-screen
        // branch.
        if (activity.prefs.getString("userloggedin", "").equals("1")) {
            if (activity.drawerLayout.isDrawerOpen(activity.rightDrawerList)) {
                activity.drawerLayout.closeDrawer(activity.rightDrawerList);
            }
            else {
                // The left list is closed first, so after this tap only the right list is open.
                if (activity.drawerLayout.isDrawerOpen(activity.leftDrawerList))
                    activity.drawerLayout.closeDrawer(activity.leftDrawerList);
                activity.drawerLayout.openDrawer(activity.rightDrawerList);
            }
        }
        else {
            Intent intent=new Intent(activity, LoginSignupActivity.class);
            activity.startActivity(intent);
        }
    }
}
