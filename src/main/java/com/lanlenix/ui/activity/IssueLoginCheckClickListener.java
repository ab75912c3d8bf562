/*
 * Handles the account button. A logged-in user toggles the right drawer, and anyone else is sent
 * to LoginSignupActivity. A user counts as logged in only when the "userloggedin" preference holds
 * exactly "1"; a missing value reads as an empty string.
 */
package com.lanlenix.ui.activity;

import android.content.Intent;
import android.view.View;

class IssueLoginCheckClickListener implements View.OnClickListener {
    final IssueQuestionActivity activity;

    IssueLoginCheckClickListener(IssueQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(activity.prefs.getString("userloggedin", "").equals("1"))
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
