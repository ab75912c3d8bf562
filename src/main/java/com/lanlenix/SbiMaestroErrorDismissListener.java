/*
 * Click handler that dismisses the debit error dialog handed to its constructor; the SBI Maestro
 * listener it also receives is not used.
 */
package com.lanlenix;

import android.app.Dialog;
import android.view.View;

class SbiMaestroErrorDismissListener implements View.OnClickListener {

	final SbiMaestroSelectListener owner;
	final Dialog dialog;
	SbiMaestroErrorDismissListener(SbiMaestroSelectListener owner, android.app.Dialog dialog) {
		this.owner=owner;
		this.dialog=dialog;
	}

	@Override
	public void onClick(View arg0) {
		dialog.dismiss();
		
	}

}
