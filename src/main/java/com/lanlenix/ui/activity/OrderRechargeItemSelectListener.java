/*
 * Handles item clicks, not selection events, and passes the tapped position to
 * OrderRechargeActivity.selectRightDrawerItem.
 */
package com.lanlenix.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class OrderRechargeItemSelectListener implements AdapterView.OnItemClickListener {
    final OrderRechargeActivity activity;

    OrderRechargeItemSelectListener(OrderRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.selectRightDrawerItem(position);
    }
}
