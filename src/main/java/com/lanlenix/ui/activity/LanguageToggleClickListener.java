package com.lanlenix.ui.activity;

import android.view.View;

/**
 * Toggles the left drawer on the language screen and closes the right one first, so the two are
 * never open together.
 */
class LanguageToggleClickListener implements View.OnClickListener {
    final LanguagePreferenceActivity activity;

    LanguageToggleClickListener(LanguagePreferenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(activity.drawerLayout.isDrawerOpen(activity.leftDrawer))
            activity.drawerLayout.closeDrawer(activity.leftDrawer);
        else
        {
            if(activity.drawerLayout.isDrawerOpen(activity.rightDrawer))
                activity.drawerLayout.closeDrawer(activity.rightDrawer);
            activity.drawerLayout.openDrawer(activity.leftDrawer);
        }
    }
}
