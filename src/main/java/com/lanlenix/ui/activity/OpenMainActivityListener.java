/*
 * On click, starts MainActivity from the recharge screen with a plain explicit intent and no
 * extras.
 */
package com.lanlenix.ui.activity;

import android.content.Intent;
import android.view.View;

class OpenMainActivityListener implements View.OnClickListener {
    final MobileRechargeActivity activity;

    OpenMainActivityListener(MobileRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, MainActivity.class));
    }
}
