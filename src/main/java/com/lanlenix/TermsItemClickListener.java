/*
 * Works as an item-click handler for a list on the terms screen. The fragment's helper is static,
 * so the stored fragment is passed to it explicitly, and the clicked view and row id are ignored.
 */
package com.lanlenix;

import android.view.View;
import android.widget.AdapterView;

/**
 * Passes the clicked position to TermsConditnFragment.openLeftDrawerItemOf with this listener's
 * fragment.
 */
class TermsItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final TermsConditnFragment fragment;

    TermsItemClickListener(TermsConditnFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        TermsConditnFragment.openLeftDrawerItemOf(fragment, i);
    }
}
