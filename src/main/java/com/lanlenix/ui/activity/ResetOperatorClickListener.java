/*
 * On click, closes the dialog and resets the owning task's activity to the first operator logo,
 * the fixed Aircel label, a visible operator selection layout and an empty circleType.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.view.View;

class ResetOperatorClickListener implements View.OnClickListener {
	final Dialog dialog;
	final OperatorLookupTask2 owner;

	ResetOperatorClickListener(OperatorLookupTask2 operatorLookuptask,
			Dialog dialog) {
		this.owner = operatorLookuptask;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		owner.activity.operatorImage
				.setImageResource(owner.activity.operatorImages[0]);

		owner.activity.operatorText.setText("Aircel");
		owner.activity.operatorSelectionLayout.setVisibility(View.VISIBLE);
		owner.activity.circleType = "";

	}

}
