/*
 * Forwards item clicks in CashwalletActivity's right drawer list to onRightDrawerItemSelected.
 * Only the position is passed, and the view and row id are ignored.
 */
package com.lanlenix.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class RightDrawerClickListener implements AdapterView.OnItemClickListener {
    final CashwalletActivity activity;

    RightDrawerClickListener(CashwalletActivity activitySelector){
        activity=activitySelector;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        activity.onRightDrawerItemSelected(position);
    }
}
