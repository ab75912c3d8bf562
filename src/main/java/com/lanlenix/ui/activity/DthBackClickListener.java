/*
 * Back-button handler that finishes DTHRechargeActivity, returning to whatever screen is below it
 * in the task.
 */
package com.lanlenix.ui.activity;

import android.view.View;

/**
 * Closes DTHRechargeActivity.
 */
class DthBackClickListener implements View.OnClickListener {
    final DTHRechargeActivity activity;

    DthBackClickListener(DTHRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DTHRechargeActivity activity = this.activity;
        activity.finish();
    }
}
