/*
 * Advances the activity's view flipper to its next child on each click.
 */
package com.lanlenix.ui.activity;

import android.view.View;

class ShowNextClickListener implements View.OnClickListener {
    final MobileRechargeActivity activity;

    ShowNextClickListener(MobileRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.viewFlipper.showNext();
    }
}
