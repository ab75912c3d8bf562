/*
 * Forwards a tap on a right-drawer row to MissedCallUsersListActivity.selectRightDrawerItem,
 * passing only the row position.
 */
package com.lanlenix.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class MissedCallItemSelectListener implements AdapterView.OnItemClickListener 
{
	final MissedCallUsersListActivity activity;
	
	MissedCallItemSelectListener(MissedCallUsersListActivity act) {
		activity = act;
	}
	
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
	{
		activity.selectRightDrawerItem(position);
	}
}
