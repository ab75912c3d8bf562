/*
 * Menu-button handler. If the left drawer is open it closes; otherwise the right drawer is closed
 * when needed and the left one opens, so at most one drawer is open after a click.
 */
package com.lanlenix.ui.activity;

import android.view.View;

class HaveIssueToggleListener implements View.OnClickListener {
	final HaveIssueActivity activity;
	
	HaveIssueToggleListener(HaveIssueActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		if (activity.drawerLayout.isDrawerOpen(activity.leftDrawerList)) {
			activity.drawerLayout.closeDrawer(activity.leftDrawerList);
	    } else {
	    	if (activity.drawerLayout.isDrawerOpen(activity.rightDrawerList)) {
	    		activity.drawerLayout.closeDrawer(activity.rightDrawerList);
	    	}

	    	activity.drawerLayout.openDrawer(activity.leftDrawerList);
	    }
	}
}
