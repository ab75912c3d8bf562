/*
 * Forwards taps on an order-history list item to the activity, which handles the tapped position
 * as a right-drawer choice.
 */
package com.lanlenix.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class OrderHistoryItemClickListener2 implements AdapterView.OnItemClickListener {
    final OrderhistoryActivity activity;

    OrderHistoryItemClickListener2(final OrderhistoryActivity activity)
    {
        this.activity=activity;

    }
    @Override
    public void onItemClick(final AdapterView parent, final View view, final int position,
                            final long id) {
        // The adapter position is passed unchanged, so drawer rows map to positions in the order
        // the drawer adapter lists them.
        activity.selectRightDrawerItem(position);

    }
}
