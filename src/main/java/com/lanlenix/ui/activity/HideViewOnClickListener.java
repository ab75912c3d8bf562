/*
 * Dismisses QuickrechargeActivity.editNameDialog and sets the TextView given at construction to
 * GONE. No request is sent.
 */
package com.lanlenix.ui.activity;

import android.view.View;
import android.widget.TextView;

class HideViewOnClickListener implements View.OnClickListener {
    final QuickrechargeActivity activity;
    final TextView view;

    HideViewOnClickListener(QuickrechargeActivity activity, TextView view) {
        this.activity = activity;
        this.view = view;
    }

    public void onClick(View clicked) {
        activity.editNameDialog.dismiss();
        // GONE also removes the view from layout, unlike INVISIBLE, which keeps its space.
        view.setVisibility(View.GONE);
    }
}
