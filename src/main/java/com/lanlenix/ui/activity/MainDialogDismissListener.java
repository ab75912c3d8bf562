/*
 * Click handler that closes the Dialog given at construction. It is typically attached to a button
 * inside that dialog.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.view.View;

class MainDialogDismissListener implements View.OnClickListener {

	// Activity
	MainActivity activity;
	// Dialog
    Dialog dialog;
    
    MainDialogDismissListener(MainActivity act, Dialog dial) {
    	activity = act;
    	dialog = dial;
    }
    
    public void onClick(View v) {
        dialog.dismiss();
    }
}
