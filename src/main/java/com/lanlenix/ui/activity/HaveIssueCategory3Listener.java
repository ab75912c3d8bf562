/*
 * Click handler for category 3: builds an explicit intent to the issue question activity carrying
 * issue_category_id "3" and starts it from the help screen.
 */
package com.lanlenix.ui.activity;

import android.content.Intent;
import android.view.View;

class HaveIssueCategory3Listener implements View.OnClickListener {
	final HaveIssueActivity activity;
	
	HaveIssueCategory3Listener(HaveIssueActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, IssueQuestionActivity.class);
    	intent.putExtra("issue_category_id", "3");
		activity.startActivity(intent);  
	}
}
