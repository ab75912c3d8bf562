package com.lanlenix.ui.activity;

import android.view.View;

/**
 * Toggles the left drawer on AboutUsActivity, closing the right drawer first so that both are
 * never open at the same time.
 */
class AboutUsToggleListener implements android.view.View.OnClickListener {

    AboutUsToggleListener(final AboutUsActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        if (activity.drawerLayout.j(activity.leftDrawer)) {
            activity.drawerLayout.i(activity.leftDrawer);
        }
        else {
            if (activity.drawerLayout.j(activity.rightDrawer)) {
                activity.drawerLayout.i(activity.rightDrawer);
            }
            activity.drawerLayout.h(activity.leftDrawer);
        }
    }

    final AboutUsActivity activity;
}
