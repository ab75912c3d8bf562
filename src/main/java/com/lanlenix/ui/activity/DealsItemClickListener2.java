/*
 * Item-click handler for the deals screen that forwards the clicked row's position to the
 * activity's navigateLeftMenu, which decides what happens.
 */
package com.lanlenix.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class DealsItemClickListener2 implements AdapterView.OnItemClickListener {
	final DealsActivity activity;
	
	DealsItemClickListener2(DealsActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		activity.navigateLeftMenu(position);
	}
}
