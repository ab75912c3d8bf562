/*
 * Item-click handler for a list on the terms screen that forwards only the clicked position to the
 * fragment's openRightDrawerItem.
 */
package com.lanlenix;

import android.view.View;
import android.widget.AdapterView;

class TermsItemSelectListener implements android.widget.AdapterView.OnItemClickListener {
    final TermsConditnFragment fragment;

    TermsItemSelectListener(TermsConditnFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        fragment.openRightDrawerItem(i);
    }
}
