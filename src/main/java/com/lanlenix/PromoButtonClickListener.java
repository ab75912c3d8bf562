/*
 * Handles the promo apply button. An empty code field gets a "Please enter promocode." dialog, and
 * a missing connection gets the no-internet dialog. Otherwise the typed code is copied to the
 * screen, and LoginRequestTask is started to check it with the server. Both dialogs close through
 * their own dismiss-only listeners.
 */
package com.lanlenix;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

class PromoButtonClickListener implements View.OnClickListener {

	final PayFromWalet payFromWallet;

	PromoButtonClickListener(PayFromWalet payFromWalet) {

		this.payFromWallet = payFromWalet;

	}

	@Override
	public void onClick(View v){

		// The text is compared exactly, so a code made only of spaces is not treated as empty and
		// is sent as typed.
		if (payFromWallet.promoCodeField.getText().toString().equals("")){
			final Dialog dialog = new Dialog(payFromWallet);


			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.customdialogbox);

			TextView err_title = dialog.findViewById(R.id.err_title);
			TextView err_text = dialog.findViewById(R.id.err_text);
			Typeface tf = Typeface.createFromAsset(payFromWallet.getAssets(),
			                                       "DroidSans.ttf");
			err_title.setTypeface(tf);
			err_text.setTypeface(tf);
			err_title.setText("Promocode");
			err_text.setText("Please enter promocode.");

			Button dialogButton = dialog.findViewById(R.id.ok_button);
			// if button is clicked, close the custom dialog
			dialogButton.setOnClickListener(new PromoEmptyDismissListener(this, dialog));

			dialog.show();
		}

		else {

			// promoApplied holds the connectivity result here, the same way PayButtonClickListener
			// uses it.
			payFromWallet.promoApplied = payFromWallet.networkChecker.isConnected();

			if (payFromWallet.promoApplied){
				// Must be set before execute, because LoginRequestTask reads jrStatusScdUp when it
				// builds its request.
				payFromWallet.jrStatusScdUp = payFromWallet.promoCodeField.getText().toString();
				// The screen is passed twice, once as the data source and once as the Activity for
				// the progress dialog.
				LoginRequestTask mLoginRequestTask = new LoginRequestTask(payFromWallet, payFromWallet);
				mLoginRequestTask.execute(new String[0]);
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
				dialogButton.setOnClickListener(new PromoNoInternetDismissListener(this, dialog));

				dialog.show();

			}

		}

	}

}
