/*
 * Toggles the left drawer on click: an open left drawer closes; otherwise the right drawer is
 * closed if open and the left one opens, so at most one is open.
 */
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
		if (owner.drawerLayout.isDrawerOpen(owner.leftDrawerList))
			owner.drawerLayout.closeDrawer(owner.leftDrawerList);
		else {
			if (owner.drawerLayout.isDrawerOpen(owner.rightDrawerList))
				owner.drawerLayout.closeDrawer(owner.rightDrawerList);

			owner.drawerLayout.openDrawer(owner.leftDrawerList);
		}

	}
}
