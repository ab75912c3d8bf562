/*
 * OK-button handler for the tariff-not-found dialog that closes it; no new screen is opened, so
 * the edit screen remains.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.view.View;

class TariffNotFoundDismissListener implements View.OnClickListener {
	final MissedCallUpdateTask task;
	final Dialog dialog;

	TariffNotFoundDismissListener(MissedCallUpdateTask task, Dialog dialog) {
		this.task = task;
		this.dialog = dialog;
	}
	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
