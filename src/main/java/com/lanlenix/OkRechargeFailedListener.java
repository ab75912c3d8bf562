/*
 * Click handler for the OK button of the recharge-failed dialog (status "35") built by
 * WalletPaymentTask2. It dismisses that dialog, then opens order history with the task's activity
 * as context.
 */
package com.lanlenix;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.lanlenix.ui.activity.OrderhistoryActivity;

class OkRechargeFailedListener implements View.OnClickListener {
	final WalletPaymentTask2 task;
	final Dialog dialog;

	OkRechargeFailedListener(WalletPaymentTask2 task, Dialog dialog) {
		this.task = task;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		Intent i = new Intent(task.options, OrderhistoryActivity.class);
		task.options.startActivity(i);
	}
}
