/*
 * Recomputes the wallet share and the net payable whenever the wallet checkbox changes. When
 * checked, the wallet covers the smaller of camt and payamt, and the rest of camt is shown as the
 * remaining balance. When unchecked, the wallet pays nothing and all of camt remains. Either way,
 * a typed add-to-wallet amount is added if that checkbox is ticked, and the result goes to totamt
 * and the net balance view.
 */
package com.lanlenix;

import android.widget.CompoundButton;

class WalletCheckListener implements CompoundButton.OnCheckedChangeListener {

	final PayFromWalet payFromWallet;

	WalletCheckListener(PayFromWalet payFromWalet) {

		this.payFromWallet = payFromWalet;

	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked){

		if (isChecked){
			// With camt 100 and payamt 200, the wallet pays 100, leaves 0 and the net is 100; with
			// camt 300, it pays 200, leaves 100 and the net is 0.
			if (payFromWallet.camt <= payFromWallet.payamt){
				payFromWallet.walletBalance = payFromWallet.camt;
				payFromWallet.amts = 0;
				payFromWallet.payFromWalletAmountView.setText("\u20b9 " + String.valueOf(payFromWallet.walletBalance));
				payFromWallet.balWalletView.setText("("+payFromWallet.getResources().getString(R.string.balancejr) + "\u20b9 " +String.valueOf(payFromWallet.amts)+")");
			}
			else{
				payFromWallet.walletBalance = payFromWallet.payamt;
				payFromWallet.amts = payFromWallet.camt - payFromWallet.payamt;
				payFromWallet.payFromWalletAmountView.setText("\u20b9 " +String.valueOf(payFromWallet.walletBalance));
				payFromWallet.balWalletView.setText("(Balance in JR Wallet \u20b9 " +String.valueOf(payFromWallet.amts)+")");
			}

			if (payFromWallet.addWalletCheckBox.isChecked()){
				// An empty add field counts as zero; any other text goes through parseInt, which
				// throws unless it is an integer string.
				if (payFromWallet.addToWalletAmountField.getText().toString().equals("")){
					payFromWallet.netbamt = payFromWallet.payamt - payFromWallet.walletBalance;
				}
				else{
					payFromWallet.netbamt = (payFromWallet.payamt - payFromWallet.walletBalance)+
					                        Integer.parseInt(payFromWallet.addToWalletAmountField.getText().toString());
				}
			}
			else{
				payFromWallet.netbamt = payFromWallet.payamt - payFromWallet.walletBalance;
			}

		}

		else{
			payFromWallet.payFromWalletAmountView.setText("\u20b9 0");
			payFromWallet.amts = payFromWallet.camt;
			payFromWallet.balWalletView.setText("("+payFromWallet.getResources().getString(R.string.balancejr) + "\u20b9 " +String.valueOf(payFromWallet.amts)+")");
			if (payFromWallet.addWalletCheckBox.isChecked()){
				if (payFromWallet.addToWalletAmountField.getText().toString().equals("")){
					payFromWallet.netbamt = payFromWallet.payamt;
				}
				else{
					payFromWallet.netbamt = payFromWallet.payamt+
					                        Integer.parseInt(payFromWallet.addToWalletAmountField.getText().toString());
				}
			}
			else{
				payFromWallet.netbamt = payFromWallet.payamt;
			}



		}

		payFromWallet.totamt = payFromWallet.netbamt;
		// The "₹ " prefix written here is what PayButtonClickListener and TermsAcceptListener
		// strip with substring(2).
		payFromWallet.netBalanceView.setText("\u20b9 " +String.valueOf(payFromWallet.totamt));

	}

}
