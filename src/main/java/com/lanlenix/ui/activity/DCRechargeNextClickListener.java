/*
 * Moves the activity's view flipper to its next child on each click, with no checks on the current
 * page.
 */
package com.lanlenix.ui.activity;

import android.view.View;

class DCRechargeNextClickListener implements View.OnClickListener
{

	final DCRechargeActivity activity;
	
	DCRechargeNextClickListener(DCRechargeActivity activity)
	{
		super();
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) 
	{
		activity.viewFlipper.showNext();
	}

}
