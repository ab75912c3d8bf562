/*
 * Forwards taps on a list item to the activity as a left-drawer choice, passing only the tapped
 * position.
 */
package com.lanlenix.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class PrivacyPolicySelectionListener implements AdapterView.OnItemClickListener {
    final PrivacyPolicyActivity activity;

    PrivacyPolicySelectionListener(final PrivacyPolicyActivity activity)
    {
        this.activity=activity;

    }
    @Override
    public void onItemClick(final AdapterView parent, final View view, final int position,
                            final long id) {

        // The position is passed unchanged, so it must match the order of the left drawer's rows.
        activity.selectLeftDrawerItem(position);

    }
}
