/*
 * Closes the "Debit card not allowed" dialog that CardTypeClickListener builds when the stored
 * is_debit value is "0", once OK is tapped.
 */
package com.lanlenix;

import android.app.Dialog;
import android.view.View;

class BlockedDebitDismissListener implements View.OnClickListener {
	final CardTypeClickListener parent;
	final Dialog dialog;

	BlockedDebitDismissListener(CardTypeClickListener parent, Dialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
