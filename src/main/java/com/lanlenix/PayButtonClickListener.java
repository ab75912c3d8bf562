/*
 * Handles the pay button on the wallet payment screen by choosing a route from the stored promo
 * amount and the shown net balance. One route fills the order fields through buildOrder and starts
 * WalletPaymentTask, and it needs a connection. The other writes the payable amounts and promo
 * data to preferences and opens Payment_Options. Amounts are read from views whose text starts
 * with the rupee sign and a space, which substring(2) strips. Without a connection, the wallet
 * route shows a dismiss-only dialog instead.
 */
package com.lanlenix;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

class PayButtonClickListener implements View.OnClickListener {

	final PayFromWalet payFromWallet;

	PayButtonClickListener(PayFromWalet payFromWalet) {

		this.payFromWallet = payFromWalet;

	}

	@Override
	public void onClick(View v){

			// promoApplied is reused to hold the current connectivity result, overwriting whatever
			// it held before.
			payFromWallet.promoApplied = payFromWallet.networkChecker.isConnected();

			// An empty promocode_amt means no promo amount is stored, which includes a "wallet"
			// type promo because it saves "" here.
			if (payFromWallet.loginPref.getString("promocode_amt", "").equals("")){

				// A net text of "₹ 0" becomes "0" after substring(2), so this branch is taken when
				// the wallet share covers the whole payable amount.
				if (payFromWallet.netBalanceView.getText().toString().substring(2).equals("0")){

					if (payFromWallet.promoApplied){

						// buildOrder fills requestState, jrFtrStr, jrCoupnStrn and suCoupnBuff on
						// the screen before the task is created and started.
						buildOrder();

						WalletPaymentTask mWalletPaymentTask = new WalletPaymentTask(payFromWallet, payFromWallet);
						mWalletPaymentTask.execute(new String[0]);

					}

					else {

						final Dialog dialog = new Dialog(payFromWallet);


						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.setContentView(R.layout.customdialogbox);

						TextView err_title = (TextView) dialog.findViewById(R.id.err_title);
						TextView err_text = (TextView) dialog.findViewById(R.id.err_text);
						Typeface tf = Typeface.createFromAsset(payFromWallet.getAssets(), "DroidSans.ttf");
						err_title.setTypeface(tf);
						err_text.setTypeface(tf);
						err_title.setText(payFromWallet.getResources().getString(R.string.nointernet));
						err_text.setText(payFromWallet.getResources().getString(R.string.nointernettxt));

						Button dialogButton = (Button) dialog.findViewById(R.id.ok_button);
						// if button is clicked, close the custom dialog
						dialogButton.setOnClickListener(new PayNoInternetDismissListener(this, dialog));

						dialog.show();

					}

				}

				else{

					// Any non-zero net amount goes to Payment_Options, and the values it needs are
					// passed through preferences rather than intent extras.
					Intent paymentOptions = new Intent(payFromWallet, Payment_Options.class);
					payFromWallet.editor = payFromWallet.loginPref.edit();
					payFromWallet.editor.putString("netpayamt", payFromWallet.netBalanceView.getText().toString().substring(2));
					if (payFromWallet.walletCheckBox.isChecked()){
						payFromWallet.editor.putString("payfromwallet", "1");
						// substring(2) strips "₹ " from the wallet amount view, so "₹ 120" gives
						// "120".
						payFromWallet.editor.putString("walletpayamt", payFromWallet.payFromWalletAmountView.getText().toString().substring(2));
					}
					else{
						payFromWallet.editor.putString("payfromwallet", "1");
						payFromWallet.editor.putString("walletpayamt", "0");
					}
					// promocode and promocode_amt are read back from the same preferences and
					// rewritten unchanged.
					payFromWallet.editor.putString("promocode", payFromWallet.loginPref.getString("promocode", ""));
					payFromWallet.editor.putString("promocode_amt", payFromWallet.loginPref.getString("promocode_amt", ""));
					payFromWallet.editor.commit();
					Log.d("promocode", payFromWallet.loginPref.getString("promocode_amt", ""));
					payFromWallet.startActivity(paymentOptions);

				}

			}

			else{

				// parseInt throws NumberFormatException unless the stored amount is an integer
				// string; a "recharge" promo stores the server amount here.
				payFromWallet.cri_amt = Integer.parseInt(payFromWallet.loginPref.getString("promocode_amt", ""));

				// With a promo amount of 50, a net of "₹ 200" passes (50 < 200) and opens
				// Payment_Options, while a net of "₹ 50" or less falls to the wallet route below.
				if (payFromWallet.cri_amt != Integer.parseInt(payFromWallet.netBalanceView.getText().toString().substring(2))
						&& payFromWallet.cri_amt < Integer.parseInt(payFromWallet.netBalanceView.getText().toString().substring(2))){

					if (payFromWallet.cri_amt <= Integer.parseInt(payFromWallet.netBalanceView.getText().toString().substring(2))) {

						Intent paymentOptions = new Intent(payFromWallet, Payment_Options.class);
						payFromWallet.editor = payFromWallet.loginPref.edit();
						payFromWallet.editor.putString("netpayamt", payFromWallet.netBalanceView.getText().toString().substring(2));
						if (payFromWallet.walletCheckBox.isChecked()) {
							payFromWallet.editor.putString("payfromwallet", "1");
							payFromWallet.editor.putString("walletpayamt", payFromWallet.payFromWalletAmountView.getText().toString().substring(2));
						} else {
							payFromWallet.editor.putString("payfromwallet", "1");
							payFromWallet.editor.putString("walletpayamt", "0");
						}
						payFromWallet.editor.putString("promocode", payFromWallet.loginPref.getString("promocode", ""));
						payFromWallet.editor.putString("promocode_amt", payFromWallet.loginPref.getString("promocode_amt", ""));
						payFromWallet.editor.commit();
						Log.d("promocode", payFromWallet.loginPref.getString("promocode", ""));
						Log.d("webapigreater", payFromWallet.loginPref.getString("promocode_amt", ""));
						payFromWallet.startActivity(paymentOptions);
					}

				}

				else if (payFromWallet.promoApplied){
					// Reached when the promo amount is at least the net balance; like the
					// zero-balance route, it needs a connection.
					buildOrder();
					WalletPaymentTask mWalletPaymentTask = new WalletPaymentTask(payFromWallet, payFromWallet);
					mWalletPaymentTask.execute(new String[0]);
				}

				else{

					final Dialog dialog = new Dialog(payFromWallet);


					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.setContentView(R.layout.customdialogbox);

					TextView err_title = (TextView) dialog.findViewById(R.id.err_title);
					TextView err_text = (TextView) dialog.findViewById(R.id.err_text);
					Typeface tf = Typeface.createFromAsset(payFromWallet.getAssets(), "DroidSans.ttf");
					err_title.setTypeface(tf);
					err_text.setTypeface(tf);
					err_title.setText(payFromWallet.getResources().getString(R.string.nointernet));
					err_text.setText(payFromWallet.getResources().getString(R.string.nointernettxt));

					Button dialogButton = (Button) dialog.findViewById(R.id.ok_button);
					// if button is clicked, close the custom dialog
					dialogButton.setOnClickListener(new PayPromoNoInternetDismissListener(this, dialog));

					dialog.show();

				}

			}

		}

	/** The wallet order: its hash and the encrypted params that WalletPaymentTask sends. */
	private void buildOrder() {
		// jrCoupnAmount is the wallet share without its "₹ " prefix, and it is reused in the
		// payload below.
		payFromWallet.jrCoupnAmount = payFromWallet.payFromWalletAmountView.getText().toString().substring(2);
		// The same requestState value goes into both the hashed string and the payload, which ties
		// the two to one request.
		payFromWallet.requestState = PayFromWalet.randomTenDigitId();

		// Seven values joined by "|" and hashed; the positions are fixed, so reordering or adding
		// a value changes the hash.
		payFromWallet.jrHectStr = payFromWallet.loginPref.getString("uid", "") + "|" + payFromWallet.loginPref.getString("mobile", "") + "|" +
		                        String.valueOf(
				                        payFromWallet.recamt) + "|" + payFromWallet.loginPref.getString("couponpayamt", "") + "|" +
		                        payFromWallet.payFromWalletAmountView.getText().toString().substring(2) + "|" +
		                        String.valueOf(payFromWallet.requestState) + "|" + payFromWallet.loginPref.getString("root_key", "");

		// The screen's sha256 helper produces the hash, which is placed inside the payload and
		// also logged.
		payFromWallet.jrFtrStr = payFromWallet.sha256(payFromWallet.jrHectStr);

		Log.d("haskey", payFromWallet.jrFtrStr);

		// A positional "|" separated record that ends with the app version, network type, device
		// model, manufacturer and OS release; field order must not change.
		payFromWallet.codetxt.append(payFromWallet.deviceId + "|" + payFromWallet.loginPref.getString("radiofs", "") + "|" +
		                                  payFromWallet.recNum + "|" + String.valueOf(
				payFromWallet.recamt) + "|" + payFromWallet.loginPref.getString("uid", "") + "|" + payFromWallet.jrCoupnAmount + "|" +
		                                  payFromWallet.loginPref.getString("circle_id", "") + "|" + payFromWallet.loginPref.getString("circle_name", "") + "|" +
		                                  payFromWallet.loginPref.getString("couponpayamt", "") + "|" + payFromWallet.pathJRCoupnStrn + "|" + payFromWallet.jrFtrStr + "|" +
		                                  payFromWallet.loginPref.getString("user_group_id", "") + "|" + payFromWallet.loginPref.getString("promocode_amt", "") + "|" +
		                                  String.valueOf(
				payFromWallet.requestState) + "|" + payFromWallet.loginPref.getString("service_id", "") + "|Android|" + payFromWallet.loginPref.getString(
				"promocode", "") + "|" +
		                                  payFromWallet.loginPref.getString("operator_id", "") + "|" + payFromWallet.loginPref.getString("operator_name", "") + "|" +
		                                  payFromWallet.loginPref.getString("mobile", "") + "|" + payFromWallet.version +
		                                  "|" + payFromWallet.network_type + "|" + Build.MODEL +
		                                  "|" + Build.MANUFACTURER + "|" + Build.VERSION.RELEASE);


		Log.d("paramString", payFromWallet.codetxt.toString());


		try {
			// The payload is encrypted with couponState and then passed through
			// CouponState.encode; the result is also appended to suCoupnBuff.
			payFromWallet.jrCoupnStrn = CouponState.encode(payFromWallet.couponState.encrypt(payFromWallet.codetxt.toString()));
			payFromWallet.suCoupnBuff.append(payFromWallet.jrCoupnStrn);
			Log.d("encrypt", payFromWallet.jrCoupnStrn);

		} catch (Exception e) {

			// On failure only "Error" is printed, jrCoupnStrn and suCoupnBuff keep their earlier
			// values, and the caller still starts the wallet task.
			System.err.println("Error");

		}
	}
}
