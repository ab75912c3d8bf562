/*
 * Closes the owning PayFromWalet activity when the attached view is clicked.
 */
package com.lanlenix;

import android.view.View;

class FinishOnClickListener implements View.OnClickListener {
	final PayFromWalet owner;

	FinishOnClickListener(PayFromWalet payFromWalet) {
		owner = payFromWalet;
	}

	@Override
	public void onClick(View v) {

		owner.finish();

	}

}
