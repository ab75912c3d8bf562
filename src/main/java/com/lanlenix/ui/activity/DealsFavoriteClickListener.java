/*
 * Button handler that makes the left drawer of DealsActivity behave as a toggle while keeping at
 * most one drawer open.
 */
package com.lanlenix.ui.activity;

import android.view.View;

/**
 * Toggles the left drawer of DealsActivity, closing the right one first.
 */
class DealsFavoriteClickListener implements View.OnClickListener {
    final DealsActivity activity;

    DealsFavoriteClickListener(DealsActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view)
    {
        if (activity.drawerLayout.isDrawerOpen(activity.leftDrawerList)) {
            activity.drawerLayout.closeDrawer(activity.leftDrawerList);
        } else {
            // The right drawer is closed before the left one opens, so the two never show together
            // through this path.
            if (activity.drawerLayout.isDrawerOpen(activity.rightDrawerList)) {
                activity.drawerLayout.closeDrawer(activity.rightDrawerList);
            }
            activity.drawerLayout.openDrawer(activity.leftDrawerList);
        }
    }
}
