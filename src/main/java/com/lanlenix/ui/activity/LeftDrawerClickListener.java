/*
 * Forwards item clicks in CashwalletActivity's left drawer list to onLeftDrawerItemSelected. Only
 * the position is passed, and the view and row id are ignored.
 */
package com.lanlenix.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class LeftDrawerClickListener implements AdapterView.OnItemClickListener {
    final CashwalletActivity activity;

    LeftDrawerClickListener(CashwalletActivity activitySelector){
        activity=activitySelector;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        activity.onLeftDrawerItemSelected(position);
    }
}
