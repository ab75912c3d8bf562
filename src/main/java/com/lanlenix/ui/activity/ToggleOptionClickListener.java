package com.lanlenix.ui.activity;

import android.view.View;

/**
 * Toggles the left drawer and closes the right one before opening, so at most one drawer is open.
 */
class ToggleOptionClickListener implements View.OnClickListener {
	final ProfileSettingActivity activity;

	ToggleOptionClickListener(ProfileSettingActivity profileSettingActivity) {
		activity = profileSettingActivity;
	}

	@Override
	public void onClick(View view) {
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
