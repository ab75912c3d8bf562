/*
 * Forwards item clicks in CashwalletHistoryActivity's left drawer list to
 * onLeftDrawerItemSelected. Only the clicked position is passed, and the view and row id are
 * ignored.
 */
package com.lanlenix.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class HistoryLeftDrawerClickListener implements AdapterView.OnItemClickListener {
    final CashwalletHistoryActivity activity;

    HistoryLeftDrawerClickListener(CashwalletHistoryActivity activitySelector){
        activity=activitySelector;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        activity.onLeftDrawerItemSelected(position);
    }
}
