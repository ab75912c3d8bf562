/*
 * Closes the given dialog when its button is clicked. The activity reference is kept but not used
 * on click.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.view.View;

class DCRechargeDialogDismissListener implements View.OnClickListener
{

	final DCRechargeActivity activity;
	final Dialog dialog;
	
	DCRechargeDialogDismissListener(DCRechargeActivity activity, Dialog dialog)
	{
		super();
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) 
	{
		dialog.dismiss();
	}
}
