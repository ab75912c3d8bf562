/*
 * Click handler that dismisses the dialog handed to its constructor; the fragment it also receives
 * is not touched on click.
 */
package com.lanlenix;

import android.app.Dialog;
import android.view.View;

class CardOptionDismissListener implements View.OnClickListener {

	final CardPaymentFragment activity;
	final Dialog dialog;
	CardOptionDismissListener(CardPaymentFragment activity, android.app.Dialog dialog) {
		this.activity=activity;
		this.dialog=dialog;
	}

	@Override
	public void onClick(View arg0) {
	    dialog.dismiss();
		
	}

}
