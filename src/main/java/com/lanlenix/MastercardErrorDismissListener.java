/*
 * Click handler that dismisses the debit error dialog handed to its constructor; the Mastercard
 * listener it also receives is not used.
 */
package com.lanlenix;

import android.app.Dialog;
import android.view.View;

class MastercardErrorDismissListener implements View.OnClickListener {

	final MastercardSelectListener owner;
	final Dialog dialog;
	MastercardErrorDismissListener(MastercardSelectListener owner, android.app.Dialog dialog) {
		this.owner=owner;
		this.dialog=dialog;
	}

	@Override
	public void onClick(View arg0) {
		dialog.dismiss();
		
	}

}
