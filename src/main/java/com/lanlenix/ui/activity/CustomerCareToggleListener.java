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
		if(activity.sectionToggler.isVisible(activity.careFormPanel))
		{
			activity.sectionToggler.hide(activity.careFormPanel);
		}
		else
		{
			if(activity.sectionToggler.isVisible(activity.userPanel))
			{
				activity.sectionToggler.hide(activity.userPanel);
			}
			activity.sectionToggler.show(activity.careFormPanel);
		}
		
	}

}
