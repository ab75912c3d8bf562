/*
 * Passes the position of a tapped category row to the customer care activity's selectCategory. The
 * view and id arguments are ignored.
 */
package com.lanlenix.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class CustomerCareCategoryClickListener implements AdapterView.OnItemClickListener
{

	final CustomerCareActivity activity;
	
	CustomerCareCategoryClickListener(CustomerCareActivity activity)
	{
		super();
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> arg0, View view, int position, long id) 
	{
		activity.selectCategory(position);
	}
}
