/*
 * Keeps the activity's chosen circle in step with the spinner. On each selection it copies the
 * matching id and name from parallel arrays and saves the name to preferences.
 */
package com.lanlenix.ui.activity;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class CircleSelectedListener implements AdapterView.OnItemSelectedListener {

    final MobileRechargeActivity activity;
    CircleSelectedListener(MobileRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View v, int pos, long id) {

        // The index comes from the spinner's current position, so circleIds and circleNames must
        // run parallel to the spinner's items and be at least as long.
        activity.circleId = activity.circleIds[parent.getSelectedItemPosition()];
        activity.circleName = activity.circleNames[parent.getSelectedItemPosition()];

        activity.prefsEditor = activity.prefs.edit();
        activity.prefsEditor.putString("circle_name", activity.circleName);
        // commit writes synchronously, so the name is stored before this handler returns.
        activity.prefsEditor.commit();

        Log.d("circleid",activity.circleId);
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {

    }
}
