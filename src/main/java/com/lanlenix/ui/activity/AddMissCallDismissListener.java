/*
 * Click handler that closes one dialog from AddNewMissCallUserActivity. onClick only calls dismiss
 * on the Dialog passed in at construction.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.view.View;

class AddMissCallDismissListener implements View.OnClickListener {

	// The activity
	final AddNewMissCallUserActivity activity;
	// Dialog reference
    final Dialog dialog;
    
    AddMissCallDismissListener(AddNewMissCallUserActivity act, Dialog dial) {
        activity = act;
        dialog = dial;
    }
    
    @Override
	public void onClick(View v) {
	    // The Dialog reference is final, so each instance can close only that one dialog.
	    dialog.dismiss();
	}
}
