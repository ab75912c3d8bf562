/*
 * Click handler that dismisses the dialog handed to its constructor whenever the view it is set on
 * is clicked.
 */
package com.lanlenix;

import android.app.Dialog;
import android.view.View;

class AddHomeDismissListener implements View.OnClickListener {

	final AddNewHome home;
	final Dialog dialog;
AddHomeDismissListener(AddNewHome home, android.app.Dialog dialog) {
	this.home=home;
	this.dialog=dialog;
	
}

	@Override
	public void onClick(View arg0) {
		
		dialog.dismiss();
	}

}
