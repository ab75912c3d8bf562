/*
 * Toggles the left drawer from a button. It closes the left drawer if it is open, and otherwise
 * closes any open right drawer before opening the left one.
 */
package com.lanlenix.ui.activity;

import android.view.View;

class ToggleOptionClickListener implements View.OnClickListener {
	final ProfileSettingActivity activity;

	ToggleOptionClickListener(ProfileSettingActivity profileSettingActivity) {
		activity = profileSettingActivity;
	}

	@Override
	public void onClick(View view) {
		if (activity.drawerLayout.isDrawerOpen(activity.leftDrawerList)) {
			activity.drawerLayout.closeDrawer(activity.leftDrawerList);
		} else {
			// Closing the right drawer first keeps at most one drawer open after this click.
			if (activity.drawerLayout.isDrawerOpen(activity.rightDrawerList)) {
				activity.drawerLayout.closeDrawer(activity.rightDrawerList);
			}
			activity.drawerLayout.openDrawer(activity.leftDrawerList);
		}
	}
}
