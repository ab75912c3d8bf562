/*
 * Click handler for MainActivity that acts on the stored login flag. A logged-in user has the
 * right drawer toggled, and the left drawer is closed first if it is open. Anyone else is sent to
 * LoginSignupActivity.
 */
package com.lanlenix.ui.activity;

import android.content.Intent;
import android.view.View;

class LoginCheckListener implements View.OnClickListener {

	// Activity
	MainActivity activity;
	
	LoginCheckListener(MainActivity act) {
		activity = act;
	}
	
	public void onClick(View view) {
		String userloggedin = activity.prefs.getString("userloggedin", "");
		// Only the exact string "1" counts as logged in. A missing key reads as "" and so takes
		// the login path.
		if(userloggedin.equals("1")) {
			if(activity.drawerLayout.isDrawerOpen(activity.rightDrawer)) {
			    activity.drawerLayout.closeDrawer(activity.rightDrawer);
			} else {
			    if(activity.drawerLayout.isDrawerOpen(activity.leftDrawer)) {
			    	activity.drawerLayout.closeDrawer(activity.leftDrawer);
			    }
			    activity.drawerLayout.openDrawer(activity.rightDrawer);
			}
		} else {
			Intent i = new Intent(activity, LoginSignupActivity.class);
	        activity.startActivity(i);
		}
	}
}
