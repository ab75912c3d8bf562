/*
 * OK handler for the delete-success dialog. It closes the dialog, finishes the activity and starts
 * it again from its own intent, so the screen is rebuilt.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.view.View;

class RestartActivityClickListener implements View.OnClickListener {
    final QuickRechargeTask task;
    final Dialog dialog;

    RestartActivityClickListener(QuickRechargeTask task, Dialog dialog) {
        this.task = task;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        dialog.dismiss();
        // finish only takes effect after this handler returns, so the following startActivity
        // still launches normally.
        task.activity.finish();
        task.activity.startActivity(task.activity.getIntent());
    }
}
