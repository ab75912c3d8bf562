/*
 * Forwards a tap on a left-drawer list row to MainActivity.selectLeftDrawerItem. It passes only
 * the tapped row's position, not the view or id.
 */
package com.lanlenix.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class MainItemClickListener implements AdapterView.OnItemClickListener {

	// Activity
	MainActivity activity;
	
	MainItemClickListener(MainActivity act) {
		activity = act;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.selectLeftDrawerItem(position);
	}
}
