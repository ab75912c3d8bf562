/*
 * Click handler that toggles the right drawer for a logged-in user and sends anyone else to the
 * login screen. Login state is read from the "userloggedin" preference, where only "1" counts as
 * logged in.
 */
package com.lanlenix.ui.activity;

import android.content.Intent;
import android.view.View;

class PrivacyPolicyLoginClickListener implements View.OnClickListener {
    final PrivacyPolicyActivity activity;

    PrivacyPolicyLoginClickListener(final PrivacyPolicyActivity activity)
    {
        this.activity=activity;

    }
    @Override
    public void onClick(final View v) {

        // A missing preference gives an empty string, which fails the check and opens the login
        // screen.
        if (activity.prefs.getString("userloggedin", "" ).equals("1")) {
            if(activity.drawerLayout.isDrawerOpen(activity.rightDrawer))
            {
                activity.drawerLayout.closeDrawer(activity.rightDrawer);
            }
            else {
                // The left drawer is closed before the right one opens, so both drawers are never
                // open together.
                if(activity.drawerLayout.isDrawerOpen(activity.leftDrawer))
                {
                    activity.drawerLayout.closeDrawer(activity.leftDrawer);
                }
                activity.drawerLayout.openDrawer(activity.rightDrawer);
            }
        }
        else {
            final Intent goToLogin = new Intent(activity, LoginSignupActivity.class);
            activity.startActivity(goToLogin);

        }
    }
}
