/*
 * Forwards the position of a tapped row to the customer care activity's showContent. The adapter
 * view, row view and id are ignored.
 */
package com.lanlenix.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class CustomerCareItemClickListener implements AdapterView.OnItemClickListener
{

	final CustomerCareActivity activity;
	
	CustomerCareItemClickListener(CustomerCareActivity activity)
	{
		super();
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) 
	{
		activity.showContent(position);
	}

}
