/*
 * Opens or closes the left drawer on click. It closes the right drawer first so the two are never
 * open together. This mirrors the login button's logic with the drawers swapped and no login
 * check.
 */
package com.lanlenix.ui.activity;

import android.view.View;

class CustomerCareToggleListener implements View.OnClickListener
{

	final CustomerCareActivity activity;
	
	CustomerCareToggleListener(CustomerCareActivity activity)
	{
		super();
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) 
	{
		if(activity.drawerLayout.isDrawerOpen(activity.leftDrawer))
		{
			activity.drawerLayout.closeDrawer(activity.leftDrawer);
		}
		else
		{
			if(activity.drawerLayout.isDrawerOpen(activity.rightDrawer))
			{
				activity.drawerLayout.closeDrawer(activity.rightDrawer);
			}
			activity.drawerLayout.openDrawer(activity.leftDrawer);
		}
		
	}

}
