/*
 * Click handler on the issue answer screen that starts the customer care activity with no extras,
 * leaving the answer screen on the back stack.
 */
package com.lanlenix.ui.activity;

import android.content.Intent;
import android.view.View;

class IssueAnswerCustomerCareListener implements View.OnClickListener {
	final IssueAnswerActivity activity;
	
	IssueAnswerCustomerCareListener(IssueAnswerActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, CustomerCareActivity.class);
		activity.startActivity(intent);
	}
}
