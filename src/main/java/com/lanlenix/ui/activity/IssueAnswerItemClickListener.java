/*
 * Item-click handler that hands the clicked position to openMainMenuItem on the issue answer
 * screen, which decides what each position opens.
 */
package com.lanlenix.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class IssueAnswerItemClickListener implements AdapterView.OnItemClickListener {
	final IssueAnswerActivity activity;
	
	IssueAnswerItemClickListener(IssueAnswerActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		activity.openMainMenuItem(position);
	}
}
