/*
 * Handles the OK button of the status "55" dialog in OperatorLookupTask by starting MainActivity,
 * without dismissing that dialog.
 */
package com.lanlenix.ui.activity;

import android.content.Intent;
import android.view.View;

class MainActivityOpenListener implements View.OnClickListener {
    final OperatorLookupTask task;

    MainActivityOpenListener(OperatorLookupTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        task.activity.startActivity(new Intent(task.activity, MainActivity.class));
    }
}
