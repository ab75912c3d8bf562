/*
 * Click handler that puts the string "5" under issue_category_id and starts the issue question
 * activity; the help screen stays open beneath it.
 */
package com.lanlenix.ui.activity;

import android.content.Intent;
import android.view.View;

class HaveIssueCategory5Listener implements View.OnClickListener {
	final HaveIssueActivity activity;
	
	HaveIssueCategory5Listener(HaveIssueActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, IssueQuestionActivity.class);
    	intent.putExtra("issue_category_id", "5");
		activity.startActivity(intent);  
	}
}
