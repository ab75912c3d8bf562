package com.lanlenix;

import android.view.View;

class NotificationToggleListener implements View.OnClickListener {
	final FragmentNotifications owner;

	NotificationToggleListener(FragmentNotifications fragmentNotifications) {
		owner = fragmentNotifications;
	}

	@Override
	public void onClick(View v) {
		// if left drawer is open
		if (owner.drawerLayout.j(owner.leftDrawerList))
			owner.drawerLayout.i(owner.leftDrawerList);
		else {
			if (owner.drawerLayout.j(owner.rightDrawerList))
				owner.drawerLayout.i(owner.rightDrawerList);

			// The right drawer is closed first so that both drawers are never open together.
			owner.drawerLayout.h(owner.leftDrawerList);
		}

	}
}
