/*
 * Passes a tap in its list to MyCouponsActivity.selectLeftDrawerItem with the tapped position; the
 * row view and id are ignored.
 */
package com.lanlenix.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class MyCouponsItemClickListener implements AdapterView.OnItemClickListener {
    final MyCouponsActivity activity;

    MyCouponsItemClickListener(MyCouponsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.selectLeftDrawerItem(position);
    }
}
