/*
 * Runs when the terms dialog is closed. For a "recharge" promo it subtracts the server amount from
 * payamt and from the shown net balance, so "₹ 300" with amount "50" becomes "₹ 250".
 */
package com.lanlenix;

import android.app.Dialog;
import android.view.View;

class TermsAcceptListener implements View.OnClickListener{

	final LoginRequestTask parent;
	final Dialog dialog;

	TermsAcceptListener(LoginRequestTask parent, Dialog dialog) {

		this.parent = parent;
		this.dialog = dialog;

	}

		@Override
		public void onClick(View v){

			dialog.dismiss();
			if (parent.type.equals("recharge")){
				parent.payFromWallet.payamt = parent.payFromWallet.payamt - Integer.parseInt(parent.amount);
				parent.payFromWallet.netBalanceView.setText("\u20b9 " +String.valueOf(
						Integer.parseInt(parent.payFromWallet.netBalanceView.getText().toString().substring(2)) -
						Integer.parseInt(parent.amount)));
			}

		}

}
