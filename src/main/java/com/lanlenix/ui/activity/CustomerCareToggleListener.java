package com.lanlenix.ui.activity;

import android.view.View;

/**
 * Toggles the care form panel. Before it opens the form, it closes the user panel so that only one
 * is open at a time.
 */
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
		if(activity.sectionToggler.isDrawerOpen(activity.careFormPanel))
		{
			activity.sectionToggler.closeDrawer(activity.careFormPanel);
		}
		else
		{
			if(activity.sectionToggler.isDrawerOpen(activity.userPanel))
			{
				activity.sectionToggler.closeDrawer(activity.userPanel);
			}
			activity.sectionToggler.openDrawer(activity.careFormPanel);
		}
		
	}

}
