/*
 * Same logic as the help screen's login toggle but using this activity's leftDrawer and
 * rightDrawer views: logged-in users toggle the right drawer, others are sent to login.
 */
package com.lanlenix.ui.activity;

import android.content.Intent;
import android.view.View;

class IssueAnswerLoginToggleListener implements View.OnClickListener {
	final IssueAnswerActivity activity;
	
	IssueAnswerLoginToggleListener(IssueAnswerActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		String isLoggedin = "";
    	isLoggedin = activity.prefs.getString("userloggedin", "");
    	if (isLoggedin.equals("1")) {
    		if (activity.drawerLayout.isDrawerOpen(activity.rightDrawer)) {
    			activity.drawerLayout.closeDrawer(activity.rightDrawer);
    	    } else {
    	    	if (activity.drawerLayout.isDrawerOpen(activity.leftDrawer)) {
    	    		activity.drawerLayout.closeDrawer(activity.leftDrawer);
    	    	}

    	    	activity.drawerLayout.openDrawer(activity.rightDrawer);
    	    }
    	} else {
			// Without login the drawer state is left untouched, and the login screen opens over
			// this one, which stays on the back stack.
			Intent intent = new Intent(activity, LoginSignupActivity.class);
			activity.startActivity(intent);
		}
	}
}
