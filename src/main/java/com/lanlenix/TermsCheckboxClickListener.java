package com.lanlenix;

import android.view.View;

/**
 * Toggles the left drawer. If the right drawer is open, it is closed before the left one opens, so
 * only one is ever open.
 */
class TermsCheckboxClickListener implements View.OnClickListener {
	final TermsConditnFragment fragment;

	TermsCheckboxClickListener(TermsConditnFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onClick(View arg0) {
		if (fragment.drawerLayout.j(fragment.leftDrawerList)) {
			fragment.drawerLayout.i(fragment.leftDrawerList);
		} else {
			if (fragment.drawerLayout.j(fragment.rightDrawerList)) {
				fragment.drawerLayout.i(fragment.rightDrawerList);
			}
			fragment.drawerLayout.h(fragment.leftDrawerList);
		}
	}
}
