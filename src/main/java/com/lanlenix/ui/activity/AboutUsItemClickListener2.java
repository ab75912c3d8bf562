/*
 * Item-click bridge for a list or grid in AboutUsActivity that hands each tap to the activity.
 */
package com.lanlenix.ui.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Forwards the clicked position to AboutUsActivity.
 */
class AboutUsItemClickListener2 implements AdapterView.OnItemClickListener {
    final AboutUsActivity activity;

    AboutUsItemClickListener2(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        // Only the position reaches selectItem; the clicked view and row id are ignored.
        activity.selectItem(i);
    }
}
