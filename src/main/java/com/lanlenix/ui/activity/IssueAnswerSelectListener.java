/*
 * Item-click handler that forwards the clicked position to openAccountMenuItem on the issue answer
 * screen; the row view and id are not read.
 */
package com.lanlenix.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class IssueAnswerSelectListener implements AdapterView.OnItemClickListener {
	final IssueAnswerActivity activity;
	
	IssueAnswerSelectListener(IssueAnswerActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		activity.openAccountMenuItem(position);
	}
}
