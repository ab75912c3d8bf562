/*
 * OK-button handler for the update result dialog: it closes the dialog, then opens the missed call
 * users list from the activity held by the task.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class MissedCallUpdateDismissListener implements View.OnClickListener {
	final MissedCallUpdateTask task;
	final Dialog dialog;
	
	MissedCallUpdateDismissListener(MissedCallUpdateTask task, Dialog dialog) {
		this.task = task;
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		dialog.dismiss();
		Intent intent6 = new Intent(task.activity, MissedCallUsersListActivity.class);
	    
		task.activity.startActivity(intent6);
	}
}
