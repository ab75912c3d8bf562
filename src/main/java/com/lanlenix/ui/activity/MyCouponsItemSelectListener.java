/*
 * Handles item clicks, not selection events, and passes the tapped position to
 * MyCouponsActivity.selectRightDrawerItem.
 */
package com.lanlenix.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class MyCouponsItemSelectListener implements AdapterView.OnItemClickListener {
    final MyCouponsActivity activity;

    MyCouponsItemSelectListener(MyCouponsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.selectRightDrawerItem(position);
    }
}
