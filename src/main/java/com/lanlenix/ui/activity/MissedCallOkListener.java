/*
 * OK handler for the deletion-result dialog from MissedCallUsersTask. It closes the dialog, then
 * starts MissedCallUsersListActivity from the task's list screen.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class MissedCallOkListener implements View.OnClickListener {
    final MissedCallUsersTask task;
    final Dialog dialog;

    MissedCallOkListener(MissedCallUsersTask missedCallUsersTask, Dialog dialog) {
        task = missedCallUsersTask;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The intent targets the same class as the task's listActivity, so a fresh instance of the
        // list screen is started.
        task.listActivity.startActivity(new Intent(task.listActivity, MissedCallUsersListActivity.class));
    }
}
