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

			payFromWallet.promoApplied = payFromWallet.webServiceClient.isConnected();

			if (payFromWallet.prefs.getString("promocode_amt", "").equals("")){

				if (payFromWallet.netBalanceView.getText().toString().substring(2).equals("0")){

					if (payFromWallet.promoApplied){

						payFromWallet.walletPayAmount = payFromWallet.payFromWalletAmountView.getText().toString().substring(2);
						payFromWallet.staticCounter = PayFromWalet.randomTenDigitId();

						payFromWallet.hashInput = payFromWallet.prefs.getString("uid", "") + "|" + payFromWallet.prefs.getString("mobile", "") + "|" +
						                        String.valueOf(
								                        payFromWallet.rechargeAmount) + "|" + payFromWallet.prefs.getString("couponpayamt", "") + "|" +
						                        payFromWallet.payFromWalletAmountView.getText().toString().substring(2) + "|" +
						                        String.valueOf(payFromWallet.staticCounter) + "|" + payFromWallet.prefs.getString("root_key", "");

						payFromWallet.hashKey = payFromWallet.sha256(payFromWallet.hashInput);

						Log.d("haskey", payFromWallet.hashKey);

						payFromWallet.paramBuilder.append(payFromWallet.deviceId + "|" + payFromWallet.prefs.getString("radiofs", "") + "|" +
						                                  payFromWallet.rechargeNumber + "|" + String.valueOf(
								payFromWallet.rechargeAmount) + "|" + payFromWallet.prefs.getString("uid", "") + "|" + payFromWallet.walletPayAmount + "|" +
						                                  payFromWallet.prefs.getString("circle_id", "") + "|" + payFromWallet.prefs.getString("circle_name", "") + "|" +
						                                  payFromWallet.prefs.getString("couponpayamt", "") + "|" + payFromWallet.couponIdList + "|" + payFromWallet.hashKey + "|" +
						                                  payFromWallet.prefs.getString("user_group_id", "") + "|" + payFromWallet.prefs.getString("promocode_amt", "") + "|" +
						                                  String.valueOf(
								payFromWallet.staticCounter) + "|" + payFromWallet.prefs.getString("service_id", "") + "|Android|" + payFromWallet.prefs.getString(
								"promocode", "") + "|" +
						                                  payFromWallet.prefs.getString("operator_id", "") + "|" + payFromWallet.prefs.getString("operator_name", "") + "|" +
						                                  payFromWallet.prefs.getString("mobile", "") + "|" + payFromWallet.appVersion +
						                                  "|" + payFromWallet.networkType + "|" + Build.MODEL +
						                                  "|" + Build.MANUFACTURER + "|" + Build.VERSION.RELEASE);


						Log.d("paramString", payFromWallet.paramBuilder.toString());


						try {
							payFromWallet.encryptedParams = CouponState.encode(payFromWallet.couponState.encrypt(payFromWallet.paramBuilder.toString()));
							payFromWallet.couponAmountBuffer.append(payFromWallet.encryptedParams);
							Log.d("encrypt", payFromWallet.encryptedParams);

						} catch (Exception e) {

							System.err.println("Error");

						}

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

					Intent paymentOptions = new Intent(payFromWallet, Payment_Options.class);
					payFromWallet.prefsEditor = payFromWallet.prefs.edit();
					payFromWallet.prefsEditor.putString("netpayamt", payFromWallet.netBalanceView.getText().toString().substring(2));
					if (payFromWallet.walletCheckBox.isChecked()){
						payFromWallet.prefsEditor.putString("payfromwallet", "1");
						payFromWallet.prefsEditor.putString("walletpayamt", payFromWallet.payFromWalletAmountView.getText().toString().substring(2));
					}
					else{
						payFromWallet.prefsEditor.putString("payfromwallet", "1");
						payFromWallet.prefsEditor.putString("walletpayamt", "0");
					}
					payFromWallet.prefsEditor.putString("promocode", payFromWallet.prefs.getString("promocode", ""));
					payFromWallet.prefsEditor.putString("promocode_amt", payFromWallet.prefs.getString("promocode_amt", ""));
					payFromWallet.prefsEditor.commit();
					Log.d("promocode", payFromWallet.prefs.getString("promocode_amt", ""));
					payFromWallet.startActivity(paymentOptions);

				}

			}

			else{

				payFromWallet.pendingPayAmount = Integer.parseInt(payFromWallet.prefs.getString("promocode_amt", ""));

				if (payFromWallet.pendingPayAmount != Integer.parseInt(payFromWallet.netBalanceView.getText().toString().substring(2))
						&& payFromWallet.pendingPayAmount < Integer.parseInt(payFromWallet.netBalanceView.getText().toString().substring(2))){

					if (payFromWallet.pendingPayAmount <= Integer.parseInt(payFromWallet.netBalanceView.getText().toString().substring(2))) {

						Intent paymentOptions = new Intent(payFromWallet, Payment_Options.class);
						payFromWallet.prefsEditor = payFromWallet.prefs.edit();
						payFromWallet.prefsEditor.putString("netpayamt", payFromWallet.netBalanceView.getText().toString().substring(2));
						if (payFromWallet.walletCheckBox.isChecked()) {
							payFromWallet.prefsEditor.putString("payfromwallet", "1");
							payFromWallet.prefsEditor.putString("walletpayamt", payFromWallet.payFromWalletAmountView.getText().toString().substring(2));
						} else {
							payFromWallet.prefsEditor.putString("payfromwallet", "1");
							payFromWallet.prefsEditor.putString("walletpayamt", "0");
						}
						payFromWallet.prefsEditor.putString("promocode", payFromWallet.prefs.getString("promocode", ""));
						payFromWallet.prefsEditor.putString("promocode_amt", payFromWallet.prefs.getString("promocode_amt", ""));
						payFromWallet.prefsEditor.commit();
						Log.d("promocode", payFromWallet.prefs.getString("promocode", ""));
						Log.d("webapigreater", payFromWallet.prefs.getString("promocode_amt", ""));
						payFromWallet.startActivity(paymentOptions);
					}

				}

				else if (payFromWallet.promoApplied){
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

	}
