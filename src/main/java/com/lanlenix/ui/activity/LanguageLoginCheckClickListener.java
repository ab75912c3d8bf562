/*
 * Handles the account button on the language screen. When the "userloggedin" preference holds
 * exactly "1", it toggles the right drawer. Otherwise it opens LoginSignupActivity; a missing
 * value reads as an empty string.
 */
package com.lanlenix.ui.activity;

import android.content.Intent;
import android.view.View;

class LanguageLoginCheckClickListener implements View.OnClickListener {
    final LanguagePreferenceActivity activity;

    LanguageLoginCheckClickListener(LanguagePreferenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(activity.preferences.getString("userloggedin", "").equals("1"))
        {
            if(activity.drawerLayout.isDrawerOpen(activity.rightDrawer))
                activity.drawerLayout.closeDrawer(activity.rightDrawer);
            else
            {
                // The left drawer is closed before the right one opens, so the two drawers are not
                // left open together.
                if(activity.drawerLayout.isDrawerOpen(activity.leftDrawer))
                    activity.drawerLayout.closeDrawer(activity.leftDrawer);
                activity.drawerLayout.openDrawer(activity.rightDrawer);
            }
        }
        else
        {
            Intent intent=new Intent(activity,LoginSignupActivity.class);
            activity.startActivity(intent);
        }
    }
}
