/*
 * Handles the login icon on AboutUsActivity. A logged-in user toggles the right drawer, and anyone
 * else is sent to LoginSignupActivity.
 */
package com.lanlenix.ui.activity;

import android.content.Intent;
import android.view.View;

class AboutUsLoginListener implements View.OnClickListener {
    final AboutUsActivity activity;

    AboutUsLoginListener(AboutUsActivity activitySelector){
        activity=activitySelector;
    }

    @Override
    public void onClick(View v) {
        // Only the exact stored value "1" counts as logged in. A missing key falls back to the
        // default and takes the login-screen branch.
        if (activity.prefs.getString("userloggedin", "").equals("1")) {
            if (activity.drawerLayout.isDrawerOpen(activity.rightDrawer)) {
                activity.drawerLayout.closeDrawer(activity.rightDrawer);
            }
            else {
                // The left drawer is closed first, so after this tap only the right drawer is
                // open.
                if (activity.drawerLayout.isDrawerOpen(activity.leftDrawer))
                    activity.drawerLayout.closeDrawer(activity.leftDrawer);
                activity.drawerLayout.openDrawer(activity.rightDrawer);
            }
        }
        else {
            Intent intent=new Intent(activity, LoginSignupActivity.class);
            activity.startActivity(intent);
        }
    }
}
