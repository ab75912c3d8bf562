/*
 * Toggles the left drawer of the issue answer screen. An open left drawer closes; otherwise the
 * right one is closed if open and the left one opens.
 */
package com.lanlenix.ui.activity;

import android.view.View;

class IssueAnswerToggleListener implements View.OnClickListener {
	final IssueAnswerActivity activity;
	
	IssueAnswerToggleListener(IssueAnswerActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		if (activity.drawerLayout.isDrawerOpen(activity.leftDrawer)) {
			activity.drawerLayout.closeDrawer(activity.leftDrawer);
	    } else {
	    	if (activity.drawerLayout.isDrawerOpen(activity.rightDrawer)) {
	    		activity.drawerLayout.closeDrawer(activity.rightDrawer);
	    	}

	    	activity.drawerLayout.openDrawer(activity.leftDrawer);
	    }
	}
}
