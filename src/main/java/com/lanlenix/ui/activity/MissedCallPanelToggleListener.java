package com.lanlenix.ui.activity;

import android.view.View;

/**
 * Opens or closes the left drawer, closing the right one first before opening so that only one
 * drawer is shown.
 */
class MissedCallPanelToggleListener implements View.OnClickListener 
{
	final MissedCallUsersListActivity activity;
	
	MissedCallPanelToggleListener(MissedCallUsersListActivity act) {
		activity = act;
	}

	public void onClick(View view) 
	{
		if(activity.drawerLayout.j(activity.leftDrawer)) 
		{
			activity.drawerLayout.i(activity.leftDrawer);
		}
		else 
		{
			if(activity.drawerLayout.j(activity.rightDrawer)) 
			{
			     activity.drawerLayout.i(activity.rightDrawer);
			}
			activity.drawerLayout.h(activity.leftDrawer);
		}
	}	
}
