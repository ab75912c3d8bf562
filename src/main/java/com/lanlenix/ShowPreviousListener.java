/*
 * Click handler that steps the fragment's card flipper back one view, undoing the showNext done by
 * a card selection.
 */
package com.lanlenix;

import android.view.View;

class ShowPreviousListener implements View.OnClickListener {

	final CardPaymentFragment activity;
	ShowPreviousListener(CardPaymentFragment activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.cardFlipper.showPrevious();
		
	}

}
