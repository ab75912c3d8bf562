/*
 * Forwards a tap on a list row to the activity's right-menu handler with the tapped position; the
 * activity decides what that row opens.
 */
package com.lanlenix.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class ContactUsItemSelectListener implements AdapterView.OnItemClickListener {
	final ContactUsActivity activity;

	ContactUsItemSelectListener(ContactUsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		activity.openRightMenuItem(position);
	}
}
