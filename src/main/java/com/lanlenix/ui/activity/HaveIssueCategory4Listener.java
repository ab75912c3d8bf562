/*
 * Starts the issue question activity with issue_category_id "4"; nothing else is passed, so the
 * category id is the only data that screen receives from here.
 */
package com.lanlenix.ui.activity;

import android.content.Intent;
import android.view.View;

class HaveIssueCategory4Listener implements View.OnClickListener {
	final HaveIssueActivity activity;
	
	HaveIssueCategory4Listener(HaveIssueActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, IssueQuestionActivity.class);
    	intent.putExtra("issue_category_id", "4");
		activity.startActivity(intent);  
	}
}
