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
        // If the left drawer is already open, it is closed. Otherwise the right drawer is closed
        // first so that both are never open together.
        if (activity.drawerLayout.j(activity.leftDrawerList)) {
            activity.drawerLayout.i(activity.leftDrawerList);
        } else {
            if (activity.drawerLayout.j(activity.rightDrawerList)) {
                activity.drawerLayout.i(activity.rightDrawerList);
            }
            activity.drawerLayout.h(activity.leftDrawerList);
        }
    }
}
