/*
 * Click handler bound to one dialog instance; clicking closes that dialog and leaves the
 * underlying activity unchanged.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.view.View;

class EditMissedCallInfoDismissListener implements View.OnClickListener {
	final EditMissedCallUserActivity activity;
	final Dialog dialog;
	
	EditMissedCallInfoDismissListener(EditMissedCallUserActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
