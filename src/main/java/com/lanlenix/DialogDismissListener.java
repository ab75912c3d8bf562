/*
 * Click handler that dismisses the dialog handed to its constructor, leaving the payment
 * fragment's state as it was.
 */
package com.lanlenix;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {

	final CardPaymentFragment activity;
	final Dialog dialog;
	DialogDismissListener(CardPaymentFragment activity, android.app.Dialog dialog) {
		this.activity=activity;
		this.dialog=dialog;
	}

	@Override
	public void onClick(View arg0) {
		dialog.dismiss();
		
	}

}
