/*
 * Click handler that toggles the left navigation drawer of the AboutUsActivity it holds, reading
 * that activity's drawer fields directly.
 */
package com.lanlenix.ui.activity;

import android.view.View;

class AboutUsToggleListener implements android.view.View.OnClickListener {

    AboutUsToggleListener(final AboutUsActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        if (activity.drawerLayout.isDrawerOpen(activity.leftDrawer)) {
            activity.drawerLayout.closeDrawer(activity.leftDrawer);
        }
        else {
            // The right drawer is closed first so that opening the left one never leaves both
            // drawers open at once.
            if (activity.drawerLayout.isDrawerOpen(activity.rightDrawer)) {
                activity.drawerLayout.closeDrawer(activity.rightDrawer);
            }
            activity.drawerLayout.openDrawer(activity.leftDrawer);
        }
    }

    final AboutUsActivity activity;
}
