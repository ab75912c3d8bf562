package com.lanlenix.ui.activity;

import android.view.View;

/**
 * Click handler that opens or closes the left drawer of MissedCallUsersListActivity. If the right
 * drawer is open, it is closed first.
 */
class MissedCallPanelToggleListener implements View.OnClickListener 
{
	final MissedCallUsersListActivity activity;
	
	MissedCallPanelToggleListener(MissedCallUsersListActivity act) {
		activity = act;
	}

	public void onClick(View view) 
	{
		if(activity.drawerLayout.isDrawerOpen(activity.leftDrawer)) 
		{
			activity.drawerLayout.closeDrawer(activity.leftDrawer);
		}
		else 
		{
			// Without this step the left drawer would open while the right drawer is still
			// showing.
			if(activity.drawerLayout.isDrawerOpen(activity.rightDrawer)) 
			{
			     activity.drawerLayout.closeDrawer(activity.rightDrawer);
			}
			activity.drawerLayout.openDrawer(activity.leftDrawer);
		}
	}	
}
