package com.lanlenix.ui.activity;

import android.view.View;

/**
 * Same left-list pattern as the wallet screens, using the contact screen's leftDrawer and
 * rightDrawer.
 */
class MenuIconClickListener2 implements View.OnClickListener {
    final ContactUsActivity activity;

    MenuIconClickListener2(ContactUsActivity activitySelector){
        activity=activitySelector;
    }

    @Override
    public void onClick(View v) {
        if (activity.drawerLayout.j(activity.leftDrawer)) {
            activity.drawerLayout.i(activity.leftDrawer);
        }
        else {
            // The right drawer gets i before h is applied to the left one.
            if (activity.drawerLayout.j(activity.rightDrawer))
                activity.drawerLayout.i(activity.rightDrawer);
            activity.drawerLayout.h(activity.leftDrawer);
        }
    }
}
