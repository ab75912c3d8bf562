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
			if (payFromWallet.cashWalletAmount <= payFromWallet.payAmount){
				payFromWallet.walletBalance = payFromWallet.cashWalletAmount;
				payFromWallet.remainingWalletBalance = 0;
				payFromWallet.payFromWalletAmountView.setText("\u20b9 " + String.valueOf(payFromWallet.walletBalance));
				payFromWallet.balWalletView.setText("("+payFromWallet.getResources().getString(R.string.balancejr) + "\u20b9 " +String.valueOf(payFromWallet.remainingWalletBalance)+")");
			}
			else{
				payFromWallet.walletBalance = payFromWallet.payAmount;
				payFromWallet.remainingWalletBalance = payFromWallet.cashWalletAmount - payFromWallet.payAmount;
				payFromWallet.payFromWalletAmountView.setText("\u20b9 " +String.valueOf(payFromWallet.walletBalance));
				payFromWallet.balWalletView.setText("(Balance in JR Wallet \u20b9 " +String.valueOf(payFromWallet.remainingWalletBalance)+")");
			}

			if (payFromWallet.addWalletCheckBox.isChecked()){
				if (payFromWallet.addToWalletAmountField.getText().toString().equals("")){
					payFromWallet.payableAmount = payFromWallet.payAmount - payFromWallet.walletBalance;
				}
				else{
					payFromWallet.payableAmount = (payFromWallet.payAmount - payFromWallet.walletBalance)+
					                        Integer.parseInt(payFromWallet.addToWalletAmountField.getText().toString());
				}
			}
			else{
				payFromWallet.payableAmount = payFromWallet.payAmount - payFromWallet.walletBalance;
			}

		}

		else{
			payFromWallet.payFromWalletAmountView.setText("\u20b9 0");
			payFromWallet.remainingWalletBalance = payFromWallet.cashWalletAmount;
			payFromWallet.balWalletView.setText("("+payFromWallet.getResources().getString(R.string.balancejr) + "\u20b9 " +String.valueOf(payFromWallet.remainingWalletBalance)+")");
			if (payFromWallet.addWalletCheckBox.isChecked()){
				if (payFromWallet.addToWalletAmountField.getText().toString().equals("")){
					payFromWallet.payableAmount = payFromWallet.payAmount;
				}
				else{
					payFromWallet.payableAmount = payFromWallet.payAmount+
					                        Integer.parseInt(payFromWallet.addToWalletAmountField.getText().toString());
				}
			}
			else{
				payFromWallet.payableAmount = payFromWallet.payAmount;
			}



		}

		payFromWallet.totalAmount = payFromWallet.payableAmount;
		payFromWallet.netBalanceView.setText("\u20b9 " +String.valueOf(payFromWallet.totalAmount));

	}

}
