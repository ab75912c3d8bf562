package com.lanlenix.ui.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens the account drawer only for logged-in users; others go to login.
 */
class IssueAnswerLoginToggleListener implements View.OnClickListener {
	final IssueAnswerActivity activity;
	
	IssueAnswerLoginToggleListener(IssueAnswerActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		String isLoggedin = "";
    	isLoggedin = activity.prefs.getString("userloggedin", "");
    	// Only the stored string "1" counts as logged in.
    	if (isLoggedin.equals("1")) {
    		// Closes the right drawer if open; otherwise closes the left and opens the right.
    		if (activity.drawerLayout.j(activity.rightDrawer)) {
    			activity.drawerLayout.i(activity.rightDrawer);
    	    } else {
    	    	if (activity.drawerLayout.j(activity.leftDrawer)) {
    	    		activity.drawerLayout.i(activity.leftDrawer);
    	    	}

    	    	activity.drawerLayout.h(activity.rightDrawer);
    	    }
    	} else {
			Intent intent = new Intent(activity, LoginSignupActivity.class);
			activity.startActivity(intent);
		}
	}
}
