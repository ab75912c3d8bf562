/*
 * Handles the login button. A logged-in user toggles the right drawer; anyone else is sent to
 * LoginSignupActivity. Logged in means the stored userloggedin value equals "1", and a missing
 * value reads as empty.
 */
package com.lanlenix.ui.activity;

import android.content.Intent;
import android.view.View;

class CustomerCareLoginClickListener implements View.OnClickListener
{

	final CustomerCareActivity activity;
	
	CustomerCareLoginClickListener(CustomerCareActivity activity)
	{
		super();
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) 
	{
		if(activity.prefs.getString("userloggedin", "").equals("1"))
		{
			if(activity.drawerLayout.isDrawerOpen(activity.rightDrawer))
			{
				activity.drawerLayout.closeDrawer(activity.rightDrawer);
			}
			else
			{
				// The left drawer is closed before the right one opens, so only one drawer is open
				// at a time.
				if(activity.drawerLayout.isDrawerOpen(activity.leftDrawer))
				{
					activity.drawerLayout.closeDrawer(activity.leftDrawer);
				}
				activity.drawerLayout.openDrawer(activity.rightDrawer);
			}
		}
		else
		{
			Intent intent = new Intent(activity, LoginSignupActivity.class);
			activity.startActivity(intent);
		}
	}
}
