/*
 * Forwards a tap on a left-drawer row to MissedCallUsersListActivity.selectLeftDrawerItem, passing
 * only the row position.
 */
package com.lanlenix.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class MissedCallItemClickListener implements AdapterView.OnItemClickListener 
{
	final MissedCallUsersListActivity activity;
	
	MissedCallItemClickListener(MissedCallUsersListActivity act) {
		activity = act;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
	{
		activity.selectLeftDrawerItem(position);
	} 
}
