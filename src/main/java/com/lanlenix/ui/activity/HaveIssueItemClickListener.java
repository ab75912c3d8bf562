/*
 * Item-click handler that passes the clicked position in a list on the help screen to
 * openLeftMenuItem; that method decides what each position does.
 */
package com.lanlenix.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class HaveIssueItemClickListener implements AdapterView.OnItemClickListener {
	final HaveIssueActivity activity;
	
	HaveIssueItemClickListener(HaveIssueActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {   		
		activity.openLeftMenuItem(position);
	}
}
