/*
 * Button handler for DealsActivity that gates the right drawer on a saved login flag: logged-in
 * users get a toggle that keeps only one drawer open, and others are sent to LoginSignupActivity.
 */
package com.lanlenix.ui.activity;

import android.content.Intent;
import android.view.View;

/**
 * Toggles the right drawer of DealsActivity for logged-in users, otherwise opens the login screen.
 */
class DealsLoginToggleClickListener implements View.OnClickListener {
    final DealsActivity activity;

    DealsLoginToggleClickListener(DealsActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view)
    {
        // Only the exact string "1" counts as logged in; a missing key yields the default and
        // falls through to the login screen.
        if (activity.prefs.getString("userloggedin", "").equals("1")) {
            if (activity.drawerLayout.isDrawerOpen(activity.rightDrawerList)) {
                activity.drawerLayout.closeDrawer(activity.rightDrawerList);
            } else {
                if (activity.drawerLayout.isDrawerOpen(activity.leftDrawerList)) {
                    activity.drawerLayout.closeDrawer(activity.leftDrawerList);
                }
                activity.drawerLayout.openDrawer(activity.rightDrawerList);
            }
        } else {
            Intent intent = new Intent(activity, LoginSignupActivity.class);
            activity.startActivity(intent);
        }
    }
}
