package com.lanlenix.ui.activity;

import android.view.View;

/**
 * Starts the operator lookup for the missed-call user flow. The request type is set before the task
 * runs so the task can read it.
 */
class AddNewMissCallStartListener implements View.OnClickListener {
    final AddNewMissCallUserActivity activity;

    AddNewMissCallStartListener(AddNewMissCallUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The value 2 must be in place before the task starts, because the task reads this field
        // from the activity.
        activity.requestType=2;

        new OperatorLookupTask2(activity, activity).execute(new String[0]);
    }
}
