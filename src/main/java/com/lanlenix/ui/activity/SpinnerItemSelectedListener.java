/*
 * Keeps the activity's chosen state in step with a spinner: on each selection it stores both the
 * display name and the matching key, taken from two parallel arrays at the same index.
 */
package com.lanlenix.ui.activity;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {
	final ProfileSettingActivity activity;

	SpinnerItemSelectedListener(ProfileSettingActivity profileSettingActivity) {
		activity = profileSettingActivity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos,
			long id) {
		// The index comes from the spinner's selection rather than pos, and stateList and
		// stateIndexKeys must be parallel, so position 2 gives stateList[2] as the name and
		// stateIndexKeys[2] as the key.
		activity.selectedStateName = activity.stateList[parent
				.getSelectedItemPosition()];
		activity.state = activity.stateIndexKeys[parent
				.getSelectedItemPosition()];
		Log.d("pos", activity.state);
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
	}
}
