/*
 * Closes the invalid-amount dialog and empties the amount field through the watcher's activity.
 * This removes the rejected "0" before the user types again.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.view.View;

class DCRechargeErrorDismissListener implements View.OnClickListener
{

	final DCRechargeAmountWatcher parentWatcher;
	final Dialog dialog;
	
	DCRechargeErrorDismissListener(DCRechargeAmountWatcher parentWatcher, Dialog dialog)
	{
		super();
		this.parentWatcher = parentWatcher;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) 
	{
		dialog.dismiss();
		parentWatcher.activity.amountField.setText("");
	}
}
