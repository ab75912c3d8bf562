/*
 * Closes the success dialog and clears the order number and message fields through the task's
 * activity, so the next submission starts from an empty form.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.view.View;

class CustomerCareSuccessDialogListener implements View.OnClickListener
{

	final CustomerCareSubmitTask task;
	final Dialog dialog;
	
	CustomerCareSuccessDialogListener(CustomerCareSubmitTask task, Dialog dialog)
	{
		super();
		this.task = task;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) 
	{
		dialog.dismiss();
		task.activity.orderNumberField.setText("");
		task.activity.messageField.setText("");
	}
	
}
