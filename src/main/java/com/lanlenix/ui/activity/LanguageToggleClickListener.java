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
        if(activity.drawerLayout.j(activity.leftDrawer))
            activity.drawerLayout.i(activity.leftDrawer);
        else
        {
            if(activity.drawerLayout.j(activity.rightDrawer))
                activity.drawerLayout.i(activity.rightDrawer);
            activity.drawerLayout.h(activity.leftDrawer);
        }
    }
}
