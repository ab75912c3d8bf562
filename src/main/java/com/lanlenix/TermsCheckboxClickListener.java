/*
 * Toggles the terms fragment's left drawer. An open left drawer is closed; otherwise the right
 * drawer is closed if open and the left one is opened, so this click never leaves both open.
 */
package com.lanlenix;

import android.view.View;

class TermsCheckboxClickListener implements View.OnClickListener {
	final TermsConditnFragment fragment;

	TermsCheckboxClickListener(TermsConditnFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onClick(View arg0) {
		if (fragment.drawerLayout.isDrawerOpen(fragment.leftDrawerList)) {
			fragment.drawerLayout.closeDrawer(fragment.leftDrawerList);
		} else {
			if (fragment.drawerLayout.isDrawerOpen(fragment.rightDrawerList)) {
				fragment.drawerLayout.closeDrawer(fragment.rightDrawerList);
			}
			fragment.drawerLayout.openDrawer(fragment.leftDrawerList);
		}
	}
}
