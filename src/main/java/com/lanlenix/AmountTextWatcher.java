package com.lanlenix;

import android.text.Editable;
import android.text.TextWatcher;

class AmountTextWatcher implements TextWatcher {
	final PayFromWalet owner;

	AmountTextWatcher(PayFromWalet payFromWalet) {
		owner = payFromWalet;
	}

	@Override
	public void afterTextChanged(Editable editable) {
		// addwalletbalans is reset first, so a cleared field counts as no top-up.
		owner.addwalletbalans = 0;
		if (editable.length() > 0) {
			// Input must be digits that fit in an int, otherwise parseInt throws; for example,
			// totamt 100 plus "50" gives 150.
			owner.addwalletbalans=(owner.totamt+ Integer.parseInt(editable.toString()));
			owner.netBalanceView.setText("\u20B9 " + owner.addwalletbalans);
		} else {
			owner.netBalanceView.setText("\u20B9 " + owner.totamt);
		}

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

}
