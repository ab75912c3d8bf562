/*
 * Toggles ContactUsActivity's left drawer from the menu icon. An open left drawer is closed;
 * otherwise the left drawer is opened after any open right drawer is closed.
 */
package com.lanlenix.ui.activity;

import android.view.View;

class MenuIconClickListener2 implements View.OnClickListener {
    final ContactUsActivity activity;

    MenuIconClickListener2(ContactUsActivity activitySelector){
        activity=activitySelector;
    }

    @Override
    public void onClick(View v) {
        // Checking the left drawer first lets a second tap close what the first tap opened.
        if (activity.drawerLayout.isDrawerOpen(activity.leftDrawer)) {
            activity.drawerLayout.closeDrawer(activity.leftDrawer);
        }
        else {
            // The right drawer is closed before the left one is opened.
            if (activity.drawerLayout.isDrawerOpen(activity.rightDrawer))
                activity.drawerLayout.closeDrawer(activity.rightDrawer);
            activity.drawerLayout.openDrawer(activity.leftDrawer);
        }
    }
}
