/*
 * When a circle is chosen, copies its id and name from the parallel arrays circleIds and
 * circleNames onto the activity. It also saves the name to shared preferences under "circle_name".
 * A Spinner normally fires this once at first layout, so the first circle is stored even without a
 * user choice.
 */
package com.lanlenix.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class SpinnerItemSelectedListener2 implements AdapterView.OnItemSelectedListener {
    final AddNewMissCallUserActivity activity;

    SpinnerItemSelectedListener2(AddNewMissCallUserActivity activity) {
        this.activity = activity;
    }

    public void onItemSelected(AdapterView parent, View view, int position, long id) {
        // getSelectedItemPosition gives the same index as position here, so both arrays must
        // follow the spinner's order.
        activity.circleId = activity.circleIds[parent.getSelectedItemPosition()];
        activity.circleName = activity.circleNames[parent.getSelectedItemPosition()];
        activity.editor = activity.prefs.edit();
        activity.editor.putString("circle_name", activity.circleName);
        // commit writes to disk synchronously on the UI thread and returns only when done.
        activity.editor.commit();
    }

    public void onNothingSelected(AdapterView parent) {
    }
}
