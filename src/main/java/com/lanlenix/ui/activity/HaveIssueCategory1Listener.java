/*
 * Click handler that starts the issue question screen with the string extra issue_category_id set
 * to "1", keeping the help screen on the back stack.
 */
package com.lanlenix.ui.activity;

import android.content.Intent;
import android.view.View;

class HaveIssueCategory1Listener implements View.OnClickListener {
	final HaveIssueActivity activity;
	
	HaveIssueCategory1Listener(HaveIssueActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, IssueQuestionActivity.class);
    	intent.putExtra("issue_category_id", "1");
    	activity.startActivity(intent);
	}
}
