/*
 * Passes the tapped position of its list to OrderRechargeActivity.selectLeftDrawerItem; the row
 * view and id are ignored.
 */
package com.lanlenix.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class OrderRechargeItemClickListener implements AdapterView.OnItemClickListener {
    final OrderRechargeActivity activity;

    OrderRechargeItemClickListener(OrderRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.selectLeftDrawerItem(position);
    }
}
