/*
 * Click handler that closes the one dialog it was built with, so an OK button inside that dialog
 * dismisses it and does nothing else.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.view.View;

class AddNewMissCallDismissListener implements View.OnClickListener {
    final AddNewMissCallUserActivity activity;
    final Dialog dialog;
    
    AddNewMissCallDismissListener(AddNewMissCallUserActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
