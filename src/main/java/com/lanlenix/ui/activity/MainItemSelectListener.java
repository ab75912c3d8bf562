/*
 * Forwards a tap on a right-drawer list row to MainActivity.selectRightDrawerItem. It passes only
 * the row position, not the view or id.
 */
package com.lanlenix.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class MainItemSelectListener implements AdapterView.OnItemClickListener {

	// Activity
	MainActivity activity;
	
	MainItemSelectListener(MainActivity act) {
		activity = act;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.selectRightDrawerItem(position);
	}
}
