/*
 * Closes the activity's deleteDialog. The field is read at click time, so whichever dialog is
 * stored there then is dismissed.
 */
package com.lanlenix.ui.activity;

import android.view.View;

class MissedCallDialogDismissListener implements View.OnClickListener 
{
	final MissedCallUsersListActivity activity;
	
	MissedCallDialogDismissListener(MissedCallUsersListActivity act) {
		activity = act;
	}
	
	@Override
	public void onClick(View arg0) 
	{
		activity.deleteDialog.dismiss();
	}
}
