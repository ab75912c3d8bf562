/*
 * Decides what the right-side button does from the stored login flag: logged-in users toggle the
 * right drawer, and everyone else is sent to LoginSignupActivity.
 */
package com.lanlenix.ui.activity;

import android.content.Intent;
import android.view.View;

class LoginCheckClickListener implements View.OnClickListener {
	final ProfileSettingActivity activity;

	LoginCheckClickListener(ProfileSettingActivity profileSettingActivity) {
		activity = profileSettingActivity;
	}

	@Override
	public void onClick(View view) {
		// A missing preference defaults to "", which fails the "1" check, so a user with no stored
		// flag counts as logged out.
		String s = activity.prefs.getString("userloggedin", "");
		if (s.equals("1")) {
			if (activity.drawerLayout.isDrawerOpen(activity.rightDrawerList)) {
				activity.drawerLayout.closeDrawer(activity.rightDrawerList);
			} else {
				// The left drawer is closed before the right one opens, so the two drawers are
				// never open together after this click.
				if (activity.drawerLayout.isDrawerOpen(activity.leftDrawerList)) {
					activity.drawerLayout.closeDrawer(activity.leftDrawerList);
				}
				activity.drawerLayout.openDrawer(activity.rightDrawerList);
			}
		} else {
			Intent intent = new Intent(activity, LoginSignupActivity.class);
			activity.startActivity(intent);
		}
	}
}
