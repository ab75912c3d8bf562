/*
 * Click handler that opens the help screen from an answer page with a plain intent; the answer
 * activity is not finished, so back returns to it.
 */
package com.lanlenix.ui.activity;

import android.content.Intent;
import android.view.View;

class IssueAnswerHaveIssueListener implements View.OnClickListener {
	final IssueAnswerActivity activity;
	
	IssueAnswerHaveIssueListener(IssueAnswerActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, HaveIssueActivity.class);
		activity.startActivity(intent);
	}
}
