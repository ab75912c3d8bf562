/*
 * Closes the no-internet dialog shown by CustomerCareSubmitListener. Nothing is retried, so the
 * user must press submit again once connected.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.view.View;

class NoInternetDismissListener implements View.OnClickListener
{

	final CustomerCareSubmitListener parentListener;
	final Dialog dialog;
	
	NoInternetDismissListener(CustomerCareSubmitListener parentListener, Dialog dialog)
	{
		super();
		this.parentListener = parentListener;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) 
	{
		dialog.dismiss(); 
	}
}
