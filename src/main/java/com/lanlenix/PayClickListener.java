/*
 * Handles taps on the pay button by reading card input from the shared CardPaymentFragment,
 * checking it, and writing the results back into that fragment's fields and its SharedPreferences.
 * SBI Maestro cards need only a 19-character number, while other cards go through the fragment's
 * validateCardDetails with expiry month, year and CVV. A user whose "user_verified" preference is
 * "1" goes straight to PaymentProcessPage. Anyone else starts SendAccountOtpTask when the network
 * is up, or sees a no-internet dialog otherwise.
 */
package com.lanlenix;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

//Listener for pay button click event
class PayClickListener implements View.OnClickListener
{
	/**
	 * Fragment whose views, preferences and public fields are read and overwritten on every click.
	 */
	final CardPaymentFragment fragment;

	PayClickListener(CardPaymentFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(View arg0)
	{
		// A fresh checker is built on each click, bound to the application context, but it is
		// consulted only on the unverified paths.
		fragment.connectivityChecker = new NetworkChecker(fragment.getActivity().getApplicationContext());

		if(fragment.cardType.equals("SBI Maestro"))
		{
			// Dashes are stripped before the length test, so only the characters between
			// separators are counted.
			fragment.cardNumber = fragment.cardNumberInput.getText().toString().replace("-","");

			// Exactly 19 characters passes. Any other length, including empty input, shows the
			// invalid-card dialog below, and only the length is checked.
			if(fragment.cardNumber.length()==19)
			{
				if(fragment.prefs.getString("user_verified", "").equals("1"))
				{
					Intent intent=new Intent(fragment.getActivity(),PaymentProcessPage.class);
					// Maestro has no CVV, expiry or issuing bank, so those keys are set to empty
					// strings, replacing any values saved earlier. commit() writes synchronously,
					// so they are stored before PaymentProcessPage starts.
					fragment.prefsEditor=fragment.prefs.edit();
					fragment.prefsEditor.putString("category", "1");
					fragment.prefsEditor.putString("subcategory", fragment.cardType);
					// The card number travels as an intent extra rather than as a preference.
					intent.putExtra("cardNumber", fragment.cardNumber);
					fragment.prefsEditor.putString("cvv", "");
					fragment.prefsEditor.putString("expiryDate","");
					fragment.prefsEditor.putString("issueBank", "");
					fragment.prefsEditor.putString("coupon_data", fragment.couponData);
					fragment.prefsEditor.commit();
					fragment.startActivity(intent);
				}
				else
				{
					Log.d("verified", fragment.prefs.getString("user_verified", ""));
					fragment.isConnected = fragment.connectivityChecker.checkConnection();
					if(fragment.isConnected)
					{
						// Unverified users with a connection start the account OTP request instead
						// of going on to payment.
						SendAccountOtpTask requestTask = new SendAccountOtpTask(fragment, fragment.getActivity());
						requestTask.execute();
						Log.d("verified", fragment.prefs.getString("user_verified", ""));
					}
					else
					{
						Dialog notConnectedDialog = new Dialog(fragment.getActivity());
						notConnectedDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						notConnectedDialog.setContentView(R.layout.customdialogbox);
						TextView title_View = (TextView)notConnectedDialog.findViewById(R.id.err_title);
						TextView messageView = (TextView)notConnectedDialog.findViewById(R.id.err_text);
						Button ok_Button = (Button)notConnectedDialog.findViewById(R.id.ok_button);
						Typeface myTypeface = Typeface.createFromAsset(fragment.getActivity().getAssets(),"DroidSans.ttf");
						title_View.setTypeface(myTypeface);
						messageView.setTypeface(myTypeface);
						title_View.setText("No Internet Connections");
						messageView.setText("You don't have an internet connection.");

						ok_Button.setOnClickListener(new NoInternetDismissListener2(this, notConnectedDialog));
						notConnectedDialog.show();
					}
				}
			}
			else
			{
				Dialog notConnectedDialog = new Dialog(fragment.getActivity());
				notConnectedDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				notConnectedDialog.setContentView(R.layout.customdialogbox);
				TextView title_View = (TextView)notConnectedDialog.findViewById(R.id.err_title);
				TextView messageView = (TextView)notConnectedDialog.findViewById(R.id.err_text);
				Button ok_Button = (Button)notConnectedDialog.findViewById(R.id.ok_button);
				Typeface myTypeface = Typeface.createFromAsset(fragment.getActivity().getAssets(),"DroidSans.ttf");
				title_View.setTypeface(myTypeface);
				messageView.setTypeface(myTypeface);
				title_View.setText("Payment Options");
				messageView.setText("Please enter valid card number.");

				ok_Button.setOnClickListener(new InvalidCardDismissListener2(this, notConnectedDialog));
				notConnectedDialog.show();
			}
		}
		else
		{
			fragment.cardNumber = fragment.cardNumberInput.getText().toString().replace("-","");
			fragment.expMonth = fragment.monthPicker.getText().toString();
			fragment.expYear = fragment.yearPicker.getText().toString();
			fragment.cvv = fragment.cvvInput.getText().toString();

			// The flow continues only when validateCardDetails returns false. A true result ends
			// the click here with no dialog or message.
			if(!fragment.validateCardDetails(fragment.cardNumber, fragment.expMonth, fragment.expYear, fragment.cvv))
			{
				// Keeps the year from its third character on, so "2027" becomes "27" and
				// expiryDate below is stored as month plus two-digit year, e.g. "08" + "27" =
				// "0827". A year shorter than two characters throws here.
				fragment.expYear = fragment.expYear.substring(2);
				if(fragment.prefs.getString("user_verified", "").equals("1"))
				{
					Intent intent = new Intent(fragment.getActivity(), PaymentProcessPage.class);
					fragment.prefsEditor=fragment.prefs.edit();
					fragment.prefsEditor.putString("category", "1");
					fragment.prefsEditor.putString("subcategory", fragment.cardType);
					intent.putExtra("cardNumber", fragment.cardNumber);
					// Unlike the Maestro path, the CVV goes in the intent, and the "cvv"
					// preference is left as it was.
					intent.putExtra("cvv", fragment.cvv);
					fragment.prefsEditor.putString("expiryDate",fragment.expMonth+""+fragment.expYear);
					fragment.prefsEditor.putString("issueBank", "");
					fragment.prefsEditor.putString("coupon_data", fragment.couponData);
					fragment.prefsEditor.commit();
					fragment.startActivity(intent);
				}
				else
				{
					Log.d("verified", fragment.prefs.getString("user_verified", ""));
					fragment.isConnected = fragment.connectivityChecker.checkConnection();
					if(fragment.isConnected)
					{
						SendAccountOtpTask requestTask = new SendAccountOtpTask(fragment, fragment.getActivity());
						requestTask.execute();
						Log.d("verified", fragment.prefs.getString("user_verified", ""));
					}
					else
					{
						Dialog notConnectedDialog = new Dialog(fragment.getActivity());
						notConnectedDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						notConnectedDialog.setContentView(R.layout.customdialogbox);
						TextView title_View = (TextView)notConnectedDialog.findViewById(R.id.err_title);
						TextView messageView = (TextView)notConnectedDialog.findViewById(R.id.err_text);
						Button ok_Button = (Button)notConnectedDialog.findViewById(R.id.ok_button);
						Typeface myTypeface = Typeface.createFromAsset(fragment.getActivity().getAssets(),
								"DroidSans.ttf");
						title_View.setTypeface(myTypeface);
						messageView.setTypeface(myTypeface);
						title_View.setText("No Internet Connections");
						messageView.setText("You don't have an internet connection.");

						// Same no-internet dialog as in the Maestro branch, but it is dismissed
						// through a different listener class.
						ok_Button.setOnClickListener(new PayNoInternetDismissListener(this, notConnectedDialog));
						notConnectedDialog.show();
					}
				}
			}
		}

	}
}
