/*
 * Closes the "Debit card not allowed" dialog that CardTypeClickListener shows for circle_id "3",
 * once OK is tapped.
 */
package com.lanlenix;

import android.app.Dialog;
import android.view.View;

class CircleBlockDismissListener implements View.OnClickListener {
	final CardTypeClickListener parent;
	final Dialog dialog;

	CircleBlockDismissListener(CardTypeClickListener parent, Dialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
