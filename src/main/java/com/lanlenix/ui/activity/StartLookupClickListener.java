/*
 * Each click sets requestType to 2 and starts a new OperatorLookupTask, with no connectivity
 * check, unlike the number watcher.
 */
package com.lanlenix.ui.activity;

import android.view.View;

class StartLookupClickListener implements View.OnClickListener {
    final MobileRechargeActivity activity;

    StartLookupClickListener(MobileRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Set before execute so the task sees 2 when it runs.
        activity.requestType = 2;
        new OperatorLookupTask(activity, activity).execute(new String[0]);
    }
}
