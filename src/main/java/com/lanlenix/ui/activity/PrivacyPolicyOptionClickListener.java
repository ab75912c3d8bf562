/*
 * Click handler that toggles the left drawer. It closes the left drawer if it is open; otherwise
 * it closes the right drawer and opens the left one.
 */
package com.lanlenix.ui.activity;

import android.view.View;

class PrivacyPolicyOptionClickListener implements View.OnClickListener {
    final PrivacyPolicyActivity activity;

    PrivacyPolicyOptionClickListener(final PrivacyPolicyActivity activity)
    {
        this.activity=activity;

    }
    @Override
    public void onClick(final View v) {

        if (activity.drawerLayout.isDrawerOpen(activity.leftDrawer)) {
            activity.drawerLayout.closeDrawer(activity.leftDrawer);

        } else {
            // Closing the right drawer first means opening the left never leaves both drawers
            // open.
            if(activity.drawerLayout.isDrawerOpen(activity.rightDrawer))
            {
                activity.drawerLayout.closeDrawer(activity.rightDrawer);
            }
            activity.drawerLayout.openDrawer(activity.leftDrawer);

        }

    }
}
