/*
 * Click handler that opens the AddNewHome screen. It uses the MissedCallUsersListActivity it was
 * built with as both the Intent context and the launcher.
 */
package com.lanlenix.ui.activity;

import android.content.Intent;
import android.view.View;

import com.lanlenix.AddNewHome;

class AddHomeClickListener implements View.OnClickListener 
{
	final MissedCallUsersListActivity activity;
	
	AddHomeClickListener(MissedCallUsersListActivity act) {
		activity = act;
	}

	public void onClick(View view) 
	{
		Intent i = new Intent(activity, AddNewHome.class);
        activity.startActivity(i);       
	}
}
