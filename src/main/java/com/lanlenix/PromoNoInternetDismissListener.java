package com.lanlenix;

import android.app.Dialog;
import android.view.View;

class PromoNoInternetDismissListener implements View.OnClickListener {

	final PromoButtonClickListener parent;
	final Dialog dialog;

	PromoNoInternetDismissListener(PromoButtonClickListener parent, Dialog dialog) {

		this.parent = parent;
		this.dialog = dialog;

	}

		@Override
		public void onClick(View v){

			dialog.dismiss();

		}

}
