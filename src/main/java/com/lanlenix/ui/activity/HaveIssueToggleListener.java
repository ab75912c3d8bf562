package com.lanlenix.ui.activity;

import android.view.View;

/**
 * Toggles the left drawer, closing the right one first so both are never open.
 */
class HaveIssueToggleListener implements View.OnClickListener {
	final HaveIssueActivity activity;
	
	HaveIssueToggleListener(HaveIssueActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		// Closing an open left drawer takes precedence over opening it.
		if (activity.drawerLayout.j(activity.leftDrawerList)) {
			activity.drawerLayout.i(activity.leftDrawerList);
	    } else {
	    	if (activity.drawerLayout.j(activity.rightDrawerList)) {
	    		activity.drawerLayout.i(activity.rightDrawerList);
	    	}

	    	activity.drawerLayout.h(activity.leftDrawerList);
	    }
	}
}
