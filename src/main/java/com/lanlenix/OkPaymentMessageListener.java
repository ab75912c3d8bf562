/*
 * Click handler for the OK button of the status "33" dialog built by WalletPaymentTask2, which
 * shows the server's message. It dismisses that dialog, then opens order history.
 */
package com.lanlenix;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.lanlenix.ui.activity.OrderhistoryActivity;

class OkPaymentMessageListener implements View.OnClickListener {
	final WalletPaymentTask2 task;
	final Dialog dialog;

	OkPaymentMessageListener(WalletPaymentTask2 task, Dialog dialog) {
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
