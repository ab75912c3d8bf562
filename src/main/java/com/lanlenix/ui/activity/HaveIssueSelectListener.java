/*
 * Item-click handler that forwards the clicked position to openRightMenuItem on the help screen;
 * the row view and id are ignored.
 */
package com.lanlenix.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class HaveIssueSelectListener implements AdapterView.OnItemClickListener {
	final HaveIssueActivity activity;
	
	HaveIssueSelectListener(HaveIssueActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {   		
		activity.openRightMenuItem(position);
	}
}
