/*
 * Forwards the position of a clicked row to the activity's openLeftDrawerActivity; the clicked
 * view and row id are ignored.
 */
package com.lanlenix.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class SpinnerItemOpenListener implements AdapterView.OnItemClickListener {
	final ProfileSettingActivity activity;

	SpinnerItemOpenListener(ProfileSettingActivity profileSettingActivity) {
		activity = profileSettingActivity;
	}

	@Override
	public void onItemClick(AdapterView arg0, View view, int position, long id) {
		activity.openLeftDrawerActivity(position);
	}
}
