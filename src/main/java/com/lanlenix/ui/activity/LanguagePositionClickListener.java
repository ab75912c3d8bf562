/*
 * Item-click handler that passes the tapped row's position to the activity's navigateRightDrawer,
 * ignoring the row view and id.
 */
package com.lanlenix.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class LanguagePositionClickListener implements AdapterView.OnItemClickListener {
    final LanguagePreferenceActivity activity;

    LanguagePositionClickListener(LanguagePreferenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.navigateRightDrawer(position);
    }
}
