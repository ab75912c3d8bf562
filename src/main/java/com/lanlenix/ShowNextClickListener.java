/*
 * Advances the payment screen's ViewFlipper to its next child on each click.
 */
package com.lanlenix;

import android.view.View;

class ShowNextClickListener implements View.OnClickListener {
	final PayFromWalet owner;

	ShowNextClickListener(PayFromWalet payFromWalet) {
		owner = payFromWalet;
	}

	@Override
	public void onClick(View v) {
		owner.viewFlipper.showNext();

	}

}
