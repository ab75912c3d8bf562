/*
 * Toggles the right drawer for logged-in users and sends others to login. Opening one drawer first
 * closes the other, so this click never leaves both open.
 */
package com.lanlenix.ui.activity;

import android.content.Intent;
import android.view.View;

class HaveIssueLoginToggleListener implements View.OnClickListener {
	final HaveIssueActivity activity;
	
	HaveIssueLoginToggleListener(HaveIssueActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		String isLoggedin = "";
    	isLoggedin = activity.prefs.getString("userloggedin", "");
    	// Only the stored string "1" counts as logged in; a missing value defaults to "".
    	if (isLoggedin.equals("1")) {
    		if (activity.drawerLayout.isDrawerOpen(activity.rightDrawerList)) {
    			activity.drawerLayout.closeDrawer(activity.rightDrawerList);
    	    } else {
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
