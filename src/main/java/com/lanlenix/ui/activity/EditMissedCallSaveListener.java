/*
 * Starts the tariff plan lookup. operatorIndex 1 selects the fetch branch of MissedCallUpdateTask,
 * and a fresh task is created for each click.
 */
package com.lanlenix.ui.activity;

import android.view.View;

class EditMissedCallSaveListener implements View.OnClickListener {
	final EditMissedCallUserActivity activity;
	
	EditMissedCallSaveListener(EditMissedCallUserActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		activity.operatorIndex = 1;
		new MissedCallUpdateTask(activity, activity).execute(new String[0]);					
	}
}
