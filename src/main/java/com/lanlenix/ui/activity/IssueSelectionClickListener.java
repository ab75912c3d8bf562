package com.lanlenix.ui.activity;

import android.view.View;

/**
 * Toggles the left drawer of the issue screen, so that the two drawers are never open together.
 */
class IssueSelectionClickListener implements View.OnClickListener {
    final IssueQuestionActivity activity;

    IssueSelectionClickListener(IssueQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(activity.drawerLayout.j(activity.leftDrawer))
            activity.drawerLayout.i(activity.leftDrawer);
        else
        {
            // The right drawer is closed first so that opening the left one does not leave both
            // drawers open.
            if(activity.drawerLayout.j(activity.rightDrawer))
                activity.drawerLayout.i(activity.rightDrawer);
            activity.drawerLayout.h(activity.leftDrawer);
        }
    }
}
