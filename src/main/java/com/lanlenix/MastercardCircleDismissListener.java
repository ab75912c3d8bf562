/*
 * Click handler that dismisses the circle error dialog handed to its constructor; the Mastercard
 * listener it also receives is not used.
 */
package com.lanlenix;

import android.app.Dialog;
import android.view.View;

class MastercardCircleDismissListener implements View.OnClickListener {

	final MastercardSelectListener owner;
	final Dialog dialog;
	MastercardCircleDismissListener(MastercardSelectListener owner, android.app.Dialog dialog) {
		this.owner=owner;
		this.dialog=dialog;
		
	}

	@Override
	public void onClick(View arg0) {
		dialog.dismiss();
		
	}

}
