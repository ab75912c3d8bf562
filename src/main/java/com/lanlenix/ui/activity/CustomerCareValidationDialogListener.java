/*
 * Closes the dialog that shows the server's validation message after status "6". The form fields
 * keep what the user typed so they can be corrected.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.view.View;

class CustomerCareValidationDialogListener implements View.OnClickListener
{

	final CustomerCareSubmitTask task;
	final Dialog dialog;
	
	CustomerCareValidationDialogListener(CustomerCareSubmitTask task, Dialog dialog)
	{
		super();
		this.task = task;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) 
	{
		dialog.dismiss();	
	}
}
