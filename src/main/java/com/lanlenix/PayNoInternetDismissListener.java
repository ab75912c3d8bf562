/*
 * Dismisses a no-internet dialog for either a PayClickListener or a PayButtonClickListener. Each
 * constructor sets one of the two parent fields and leaves the other null. A click only closes the
 * dialog.
 */
package com.lanlenix;

import android.app.Dialog;
import android.view.View;

class PayNoInternetDismissListener implements View.OnClickListener {
	final PayClickListener parent;
	final PayButtonClickListener buttonParent;
	final Dialog dialog;

	PayNoInternetDismissListener(PayClickListener parent, Dialog dialog) {
		this.parent = parent;
		this.buttonParent = null;
		this.dialog = dialog;
	}

	PayNoInternetDismissListener(PayButtonClickListener parent, Dialog dialog) {
		this.parent = null;
		this.buttonParent = parent;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
