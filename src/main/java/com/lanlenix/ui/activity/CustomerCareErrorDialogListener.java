/*
 * Closes the error dialog that CustomerCareSubmitTask shows for status "5" or a failed request.
 * The stored task is not used when clicked.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.view.View;

class CustomerCareErrorDialogListener implements View.OnClickListener
{

	final CustomerCareSubmitTask task;
	final Dialog dialog;
	
	CustomerCareErrorDialogListener(CustomerCareSubmitTask task, Dialog dialog)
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
