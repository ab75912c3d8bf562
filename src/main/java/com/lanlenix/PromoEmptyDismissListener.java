/*
 * Closes the "Please enter promocode." dialog from PromoButtonClickListener; the promo field keeps
 * whatever it held.
 */
package com.lanlenix;

import android.app.Dialog;
import android.view.View;

class PromoEmptyDismissListener implements View.OnClickListener {

	final PromoButtonClickListener parent;
	final Dialog dialog;

	PromoEmptyDismissListener(PromoButtonClickListener parent, Dialog dialog) {

		this.parent = parent;
		this.dialog = dialog;

	}

		@Override
		public void onClick(View v){

			dialog.dismiss();

		}

}
