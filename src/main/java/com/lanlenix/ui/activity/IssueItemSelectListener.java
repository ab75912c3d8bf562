/*
 * List item-click handler that passes the tapped row's position to the activity's
 * openMainMenuItem, ignoring the row view and id.
 */
package com.lanlenix.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class IssueItemSelectListener implements AdapterView.OnItemClickListener {
    final IssueQuestionActivity activity;

    IssueItemSelectListener(IssueQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.openMainMenuItem(position);
    }
}
