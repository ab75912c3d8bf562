/*
 * Item-click handler that passes the clicked row position on the deals screen to
 * navigateRightMenu; the row view and id are not used.
 */
package com.lanlenix.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class DealsOptionClickListener implements AdapterView.OnItemClickListener {
	final DealsActivity activity;
	
	DealsOptionClickListener(DealsActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		activity.navigateRightMenu(position);
	}
}
