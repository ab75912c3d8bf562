/*
 * Passes the position of a tapped row to FragmentNotifications.selectRightDrawerItem, ignoring the
 * clicked view and the row id.
 */
package com.lanlenix;

import android.view.View;
import android.widget.AdapterView;

class NotificationSelectListener implements
		AdapterView.OnItemClickListener {
	final FragmentNotifications owner;

	NotificationSelectListener(FragmentNotifications fragmentNotifications) {
		owner = fragmentNotifications;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		owner.selectRightDrawerItem(position);

	}
}
