/*
 * Maps the chosen radio button to activity.planType: "1" for radiotopup and "2" for radiospl. Any
 * other id leaves planType unchanged. The value is saved under "radiofs" on submit.
 */
package com.lanlenix.ui.activity;

import android.widget.RadioGroup;

import com.lanlenix.R;

class PlanTypeCheckedListener implements RadioGroup.OnCheckedChangeListener {

    final MobileRechargeActivity activity;
    PlanTypeCheckedListener(MobileRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch(checkedId) {

            case R.id.radiotopup:
                activity.planType = "1";

                break;
            case R.id.radiospl:
                activity.planType = "2";
                break;
        }
    }
}
