/*
 * Toggles the left drawer list of CashwalletHistoryActivity from the menu icon. An open left list
 * is closed; otherwise any open right list is closed and the left one opened, so one tap never
 * leaves both open.
 */
package com.lanlenix.ui.activity;

import android.view.View;

class HistoryMenuIconClickListener implements View.OnClickListener {
    final CashwalletHistoryActivity activity;

    HistoryMenuIconClickListener(CashwalletHistoryActivity activitySelector){
        activity=activitySelector;
    }

    @Override
    public void onClick(View v) {
        // Checking the left list first makes a second tap close what the first tap opened.
        if (activity.drawerLayout.isDrawerOpen(activity.leftDrawerList)) {
            activity.drawerLayout.closeDrawer(activity.leftDrawerList);
        }
        else {
            // The right list gets closeDrawer before openDrawer is applied to the left one.
            if (activity.drawerLayout.isDrawerOpen(activity.rightDrawerList))
                activity.drawerLayout.closeDrawer(activity.rightDrawerList);
            activity.drawerLayout.openDrawer(activity.leftDrawerList);
        }
    }
}
