/*
 * Item-click handler that passes the tapped row's position to the activity's navigateLeftDrawer,
 * ignoring the row view and id.
 */
package com.lanlenix.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class LanguageItemClickListener implements AdapterView.OnItemClickListener {
    final LanguagePreferenceActivity activity;

    LanguageItemClickListener(LanguagePreferenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.navigateLeftDrawer(position);
    }
}
