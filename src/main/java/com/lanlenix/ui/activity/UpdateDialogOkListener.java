package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * OK button of the new-version dialog: closes it and opens the app's store page.
 */
class UpdateDialogOkListener implements View.OnClickListener {

	final SettingsFetchTask task;
	final Dialog dialog;

	UpdateDialogOkListener(SettingsFetchTask task, Dialog dialog) {
		this.task = task;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
		task.activity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + task.activity.getPackageName())));
	}
}
