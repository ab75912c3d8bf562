/*
 * On click, toggles the right drawer of FragmentNotifications for a logged-in user and otherwise
 * starts the login and signup screen.
 */
package com.lanlenix;

import android.content.Intent;
import android.view.View;

import com.lanlenix.ui.activity.LoginSignupActivity;

// Right drawer listener
class LoginRedirectListener implements View.OnClickListener {
	final FragmentNotifications owner;

	LoginRedirectListener(FragmentNotifications fragmentNotifications) {
		owner = fragmentNotifications;
	}

	@Override
	public void onClick(View v) {

		// Logged-in means the string "1" under "userloggedin"; a missing key defaults to "" and
		// counts as logged out.
		if (owner.prefs.getString("userloggedin", "").equals("1")) {
			if (owner.drawerLayout.isDrawerOpen(owner.rightDrawerList))
				owner.drawerLayout.closeDrawer(owner.rightDrawerList);
			else {
				// Closing the left drawer first keeps both drawers from being open at once.
				if (owner.drawerLayout.isDrawerOpen(owner.leftDrawerList))
					owner.drawerLayout.closeDrawer(owner.leftDrawerList);

				owner.drawerLayout.openDrawer(owner.rightDrawerList);
			}
		} else {
			Intent startIntent = new Intent(owner, LoginSignupActivity.class);
			owner.startActivity(startIntent);
		}

	}
}
