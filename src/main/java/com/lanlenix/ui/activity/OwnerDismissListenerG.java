/*
 * LoginTask dialog button handler. A click only dismisses the Dialog passed to the constructor.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.view.View;

class OwnerDismissListenerG implements android.view.View.OnClickListener {
	
	final LoginTask owner;
	final Dialog dialog;
	
	OwnerDismissListenerG(LoginTask task, Dialog d) {
		owner = task;
		dialog = d;
	}
	
	@Override
    public void onClick(View v)
    {
        dialog.dismiss();
    }
	
}
