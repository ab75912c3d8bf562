/*
 * Closes the given dialog and then empties mobileNoField on the home object of the
 * MobileNumberWatcher that created this listener.
 */
package com.lanlenix;

import android.app.Dialog;
import android.view.View;

class ClearCardDismissListener implements View.OnClickListener {
	final MobileNumberWatcher parent;
	final Dialog dialog;

	ClearCardDismissListener(MobileNumberWatcher parent, Dialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		parent.home.mobileNoField.setText("");
	}
}
