/*
 * Forwards a tap on a left drawer row to FragmentNotifications.selectLeftDrawerItem with the
 * tapped position; the view and row id are not used.
 */
package com.lanlenix;

import android.view.View;
import android.widget.AdapterView;

// Drawer Item click listeners
class NotificationItemClickListener implements
		AdapterView.OnItemClickListener {
	final FragmentNotifications owner;

	NotificationItemClickListener(FragmentNotifications fragmentNotifications) {
		owner = fragmentNotifications;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		owner.selectLeftDrawerItem(position);

	}
}
