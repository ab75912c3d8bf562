/*
 * Toggles the left drawer. When the left drawer is open, a tap closes it. Otherwise the tap first
 * closes the right drawer if it is open, then opens the left one, so only one drawer is on screen
 * at a time.
 */
package com.lanlenix.ui.activity;

import android.view.View;

class IssueSelectionClickListener implements View.OnClickListener {
    final IssueQuestionActivity activity;

    IssueSelectionClickListener(IssueQuestionActivity activity) {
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
