/*
 * Spinner selection handler that stores statusOptions at the chosen position in the activity's
 * status field, for a later update request.
 */
package com.lanlenix.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class EditMissedCallOperatorListener implements AdapterView.OnItemSelectedListener {
	final EditMissedCallUserActivity activity;
	
	EditMissedCallOperatorListener(EditMissedCallUserActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onItemSelected(AdapterView parent, View view, int position, long id) {
		// Spinner positions must stay within the bounds of statusOptions.
		activity.status = activity.statusOptions[parent.getSelectedItemPosition()];
	}
	
	@Override
	public void onNothingSelected(AdapterView parent) {
	}
}
