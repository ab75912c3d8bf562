/*
 * Turns the checked radio button into activity.circleType: "1" for radiotopup and "2" for
 * radiospl.
 */
package com.lanlenix.ui.activity;

import android.widget.RadioGroup;

import com.lanlenix.R;

class CircleRadioCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final AddNewMissCallUserActivity activity;

    CircleRadioCheckedListener(AddNewMissCallUserActivity activity) {
        this.activity = activity;
    }

    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radiotopup:
                activity.circleType = "1";
                break;
            case R.id.radiospl:
                activity.circleType = "2";
                break;
            // Any other checked id, including -1 when the group is cleared, leaves the previous
            // circleType unchanged.
            default:
                break;
        }
    }
}
