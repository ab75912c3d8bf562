/*
 * Starts MainActivity from the recharge screen on click. The intent carries no extras or flags,
 * and the recharge activity is not finished here.
 */
package com.lanlenix.ui.activity;

import android.content.Intent;
import android.view.View;

class DCRechargeMainClickListener implements View.OnClickListener
{

	final DCRechargeActivity activity;
	
	DCRechargeMainClickListener(DCRechargeActivity activity)
	{
		super();
		this.activity = activity;
	}
	
	@Override
	public void onClick(View arg0) 
	{
		Intent intent = new Intent(activity, MainActivity.class);
    	activity.startActivity(intent);
	}

}
