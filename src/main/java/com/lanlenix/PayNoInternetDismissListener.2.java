package com.lanlenix;

import android.app.Dialog;
import android.view.View;

class PayNoInternetDismissListener implements View.OnClickListener {

	final PayButtonClickListener parent;
	final Dialog dialog;

	PayNoInternetDismissListener(PayButtonClickListener parent, Dialog dialog) {

		this.parent = parent;
		this.dialog = dialog;

	}

	@Override
	public void onClick(View v){

		dialog.dismiss();

	}

}
