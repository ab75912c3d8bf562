/*
 * Closes the status "39" promo dialog from LoginRequestTask, leaving the promo field text as it
 * was, unlike the 40 to 43 and 100 listeners.
 */
package com.lanlenix;

import android.app.Dialog;
import android.view.View;

class PromoStatus39DismissListener implements View.OnClickListener {

	final LoginRequestTask parent;
	final Dialog dialog;

	PromoStatus39DismissListener(LoginRequestTask parent, Dialog dialog) {

		this.parent = parent;
		this.dialog = dialog;

	}

		@Override
		public void onClick(View v){

			dialog.dismiss();

		}

}
