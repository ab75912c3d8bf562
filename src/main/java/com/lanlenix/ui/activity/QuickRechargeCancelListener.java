/*
 * Closes QuickrechargeActivity.deleteDialog without sending anything. It pairs with
 * QuickRechargeDeleteListener, which confirms the delete.
 */
package com.lanlenix.ui.activity;

import android.view.View;

class QuickRechargeCancelListener implements View.OnClickListener {
    final QuickrechargeActivity activity;

    QuickRechargeCancelListener(QuickrechargeActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.deleteDialog.dismiss();
    }
}
