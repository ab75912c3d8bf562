/*
 * Closes the dialog it was built with when the clicked view fires; onClick never reads the stored
 * task.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener
{
	final Dialog dialog;
	final LoginTask task;
	DismissDialogListener(LoginTask task, Dialog dialog)
	{
		this.task = task;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v)
	{
		dialog.dismiss();	
	}
}
