/*
 * Click handler used by LoginTask dialogs. A click closes the custom Dialog given at construction
 * and makes no other change.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.view.View;

class OwnerDismissListener implements android.view.View.OnClickListener {
	
	// The outer class' reference
	final LoginTask owner;
	// The custom dialog reference
	final Dialog dialog;
	
	OwnerDismissListener(LoginTask task, Dialog d) {
		owner = task;
		dialog = d;
	}
	
	@Override
    public void onClick(View v)
    {
        dialog.dismiss();
    }
	
}
