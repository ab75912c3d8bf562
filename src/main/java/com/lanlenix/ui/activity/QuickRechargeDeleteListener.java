/*
 * Confirms a delete: closes deleteDialog, switches the activity to fetch mode 3, and starts
 * QuickRechargeTask.
 */
package com.lanlenix.ui.activity;

import android.view.View;

class QuickRechargeDeleteListener implements View.OnClickListener {
    final QuickrechargeActivity activity;

    QuickRechargeDeleteListener(QuickrechargeActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.deleteDialog.dismiss();
        // Must be set before execute, because the task reads fetchMode both in the background and
        // again when it finishes.
        activity.fetchMode = 3;
        (new QuickRechargeTask(activity, activity)).execute(new String[0]);
    }
}
