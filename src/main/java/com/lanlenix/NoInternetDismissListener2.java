/*
 * Dismisses the dialog it was built with, together with a PayClickListener, when the listened view
 * is clicked.
 */
package com.lanlenix;

import android.app.Dialog;
import android.view.View;

class NoInternetDismissListener2 implements View.OnClickListener {
	final PayClickListener parent;
	final Dialog dialog;

	NoInternetDismissListener2(PayClickListener parent, Dialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
