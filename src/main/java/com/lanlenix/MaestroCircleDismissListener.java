/*
 * Click handler that dismisses the circle error dialog handed to its constructor; the Maestro
 * listener it also receives is not used.
 */
package com.lanlenix;

import android.app.Dialog;
import android.view.View;

class MaestroCircleDismissListener implements View.OnClickListener {

	final MaestroSelectListener owner;
	final Dialog dialog;
	MaestroCircleDismissListener(MaestroSelectListener owner, android.app.Dialog dialog) {
		this.owner=owner;
		this.dialog=dialog;
	}

	@Override
	public void onClick(View arg0) {
		dialog.dismiss();
		
	}

}
