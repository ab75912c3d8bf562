package com.lanlenix.ui.activity;

import android.view.View;

/**
 * Icon handler that acts on the left drawer list, handling the right list first when j holds for
 * it.
 */
class MenuIconClickListener implements View.OnClickListener {
    final CashwalletActivity activity;

    MenuIconClickListener(CashwalletActivity activitySelector){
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
