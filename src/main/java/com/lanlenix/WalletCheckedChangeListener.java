package com.lanlenix;

import android.widget.CompoundButton;

class WalletCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
	final PayFromWalet owner;

	WalletCheckedChangeListener(PayFromWalet payFromWalet) {
		owner = payFromWalet;
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		// Turning the option off also clears the top-up amount, so no stale value is left behind.
		if (isChecked) {
			owner.addToWalletAmountField.setEnabled(true);
		} else {
			owner.addToWalletAmountField.setEnabled(false);
			owner.addToWalletAmountField.setText("");

			// With the top-up off, the balance shows totamt if the wallet box is ticked,
			// otherwise payamt.
			if (owner.walletCheckBox.isChecked())
				owner.netBalanceView.setText("\u20B9 " + owner.totamt);
			else
				owner.netBalanceView.setText("\u20B9 " + owner.payamt);
		}

	}
}
