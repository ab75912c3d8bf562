package com.lanlenix.ui.activity;

import android.view.View;

/**
 * Icon handler that acts on the left drawer list, handling the right list first when it is
 * open.
 */
class MenuIconClickListener implements View.OnClickListener {
    final CashwalletActivity activity;

    MenuIconClickListener(CashwalletActivity activitySelector){
        activity=activitySelector;
    }

    @Override
    public void onClick(View v) {
        if (activity.drawerLayout.isDrawerOpen(activity.leftDrawerList)) {
            activity.drawerLayout.closeDrawer(activity.leftDrawerList);
        }
        else {
            // The right list is closed before the left one is opened.
            if (activity.drawerLayout.isDrawerOpen(activity.rightDrawerList))
                activity.drawerLayout.closeDrawer(activity.rightDrawerList);
            activity.drawerLayout.openDrawer(activity.leftDrawerList);
        }
    }
}
