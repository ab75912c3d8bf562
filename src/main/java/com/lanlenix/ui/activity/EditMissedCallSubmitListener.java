/*
 * Submit handler that reads the spinner's status and the two recharge fields, validates them, and
 * may start the user update request.
 */
package com.lanlenix.ui.activity;

import android.view.View;

class EditMissedCallSubmitListener implements View.OnClickListener {
	final EditMissedCallUserActivity activity;
	
	EditMissedCallSubmitListener(EditMissedCallUserActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		activity.status = activity.statusSpinner.getSelectedItem().toString();
		final boolean formValid = 
				
				activity.validateRechargeForm(activity.rechargeAmountEdit.getText().toString(), activity.rechargeLimitEdit.getText().toString(), activity.status);
		
		if (!formValid) {
			// operatorIndex 2 selects the update branch of MissedCallUpdateTask and must be set
			// before execute.
			activity.operatorIndex = 2;
			new MissedCallUpdateTask(activity, activity).execute(new String[0]);
		}
	}
}
