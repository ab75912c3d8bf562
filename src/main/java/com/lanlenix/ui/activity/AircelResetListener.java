/*
 * Handles the OK button of the unknown-number dialog that OperatorLookupTask shows. It closes the
 * dialog, fills the operator image and name with a fixed default, shows the operator selection
 * layout and resets planType to "1".
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.view.View;

class AircelResetListener implements View.OnClickListener {
    final Dialog dialog;
    final OperatorLookupTask task;

    AircelResetListener(OperatorLookupTask task, Dialog dialog) {
        this.task = task;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        task.activity.operatorImage.setImageResource(task.activity.operatorImages[0]);
        task.activity.operatorNameView.setText("Aircel");
        task.activity.operatorSelectionLayout.setVisibility(View.VISIBLE);
        task.activity.planType = "1";
    }
}
