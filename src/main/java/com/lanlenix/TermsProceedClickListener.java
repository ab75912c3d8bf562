/*
 * For a logged-in user (preference userloggedin equal to "1"), toggles the terms fragment's right
 * drawer, closing the left one first if it is open. Anyone else is sent to login or signup. A
 * missing preference reads as "", so it counts as logged out.
 */
package com.lanlenix;

import android.content.Intent;
import android.view.View;

import com.lanlenix.ui.activity.LoginSignupActivity;

class TermsProceedClickListener implements View.OnClickListener {
	final TermsConditnFragment fragment;

	TermsProceedClickListener(TermsConditnFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onClick(View v) {
		if (fragment.prefs.getString("userloggedin", "").equals("1")) {
			if (fragment.drawerLayout.isDrawerOpen(fragment.rightDrawerList)) {
				fragment.drawerLayout.closeDrawer(fragment.rightDrawerList);
			} else {
				if (fragment.drawerLayout.isDrawerOpen(fragment.leftDrawerList)) {
					fragment.drawerLayout.closeDrawer(fragment.leftDrawerList);
				}
				fragment.drawerLayout.openDrawer(fragment.rightDrawerList);
			}
		} else {
			Intent i = new Intent(fragment, LoginSignupActivity.class);
			fragment.startActivity(i);
		}
	}
}
