/*
 * Click handler that toggles MainActivity's left drawer. A second tap closes it.
 */
package com.lanlenix.ui.activity;

import android.view.View;

class MainPanelToggleListener implements View.OnClickListener {

	// Activity
	MainActivity activity;
	
	MainPanelToggleListener(MainActivity act) {
		activity = act;
	}
	
	public void onClick(View view) {
		if(activity.drawerLayout.isDrawerOpen(activity.leftDrawer)) {
			activity.drawerLayout.closeDrawer(activity.leftDrawer);
		} else {
			// The right drawer is closed before the left one opens, so the two drawers are not
			// left open together by this path.
			if(activity.drawerLayout.isDrawerOpen(activity.rightDrawer)) {
			    activity.drawerLayout.closeDrawer(activity.rightDrawer);
			}
			activity.drawerLayout.openDrawer(activity.leftDrawer);
		}
	}
}
