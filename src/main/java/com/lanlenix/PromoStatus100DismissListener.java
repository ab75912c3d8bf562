/*
 * Closes the status "100" promo dialog from LoginRequestTask and empties the promo field through
 * the task's screen reference, so another code can be typed.
 */
package com.lanlenix;

import android.app.Dialog;
import android.view.View;

class PromoStatus100DismissListener implements View.OnClickListener {

	final LoginRequestTask parent;
	final Dialog dialog;

	PromoStatus100DismissListener(LoginRequestTask parent, Dialog dialog) {

		this.parent = parent;
		this.dialog = dialog;

	}

		@Override
		public void onClick(View v){

			dialog.dismiss();
			parent.payFromWallet.promoCodeField.setText("");

		}

}
