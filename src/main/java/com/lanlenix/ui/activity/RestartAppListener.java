/*
 * Dialog button handler that restarts MainActivity from a fresh task, finishes the current
 * activity and closes the dialog.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class RestartAppListener implements View.OnClickListener {

	// Activity
	MainActivity activity;
	// Dialog
	Dialog d;
	
	RestartAppListener(MainActivity act, Dialog dialog) {
		activity = act;
		d = dialog;
	}
	
	@Override
	public void onClick(View view) {
        // makeRestartActivityTask builds an Intent that clears the existing task and makes
        // MainActivity its root.
        Intent intent = Intent.makeRestartActivityTask(new Intent(activity.getApplicationContext(),MainActivity.class).getComponent());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        // The "close" extra is set to true for the new MainActivity to read.
        intent.putExtra("close", true);
        activity.startActivity(intent); 
        // The current instance is finished after the new one is launched. The dialog is dismissed
        // last.
        activity.finish();
        d.dismiss();
	}
}
