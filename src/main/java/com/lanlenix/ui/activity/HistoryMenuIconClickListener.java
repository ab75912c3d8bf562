package com.lanlenix.ui.activity;

import android.view.View;

/**
 * Same left-list pattern as the main wallet screen, applied to the history screen's drawer lists.
 */
class HistoryMenuIconClickListener implements View.OnClickListener {
    final CashwalletHistoryActivity activity;

    HistoryMenuIconClickListener(CashwalletHistoryActivity activitySelector){
        activity=activitySelector;
    }

    @Override
    public void onClick(View v) {
        if (activity.drawerLayout.j(activity.leftDrawerList)) {
            activity.drawerLayout.i(activity.leftDrawerList);
        }
        else {
            // The right list gets i before h is applied to the left one.
            if (activity.drawerLayout.j(activity.rightDrawerList))
                activity.drawerLayout.i(activity.rightDrawerList);
            activity.drawerLayout.h(activity.leftDrawerList);
        }
    }
}
