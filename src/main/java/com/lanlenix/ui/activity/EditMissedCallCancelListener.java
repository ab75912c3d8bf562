/*
 * Cancel handler that finishes the edit activity without sending any update, so Android returns to
 * the previous screen on the back stack.
 */
package com.lanlenix.ui.activity;

import android.view.View;

class EditMissedCallCancelListener implements View.OnClickListener {
	final EditMissedCallUserActivity activity;
	
	EditMissedCallCancelListener(EditMissedCallUserActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
