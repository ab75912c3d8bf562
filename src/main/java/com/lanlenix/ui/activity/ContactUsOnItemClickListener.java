/*
 * Forwards a tap on a list row to the activity's left-menu handler with the tapped position; the
 * activity decides what that row opens.
 */
package com.lanlenix.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class ContactUsOnItemClickListener implements AdapterView.OnItemClickListener {
	final ContactUsActivity activity;

	ContactUsOnItemClickListener(ContactUsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.openLeftMenuItem(position);
	}
}
