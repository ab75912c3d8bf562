/*
 * Handles a tap on the OTP dialog's submit button. With a connection, it URL-encodes the typed
 * OTP. An empty entry gets an inline "Please enter OTP" message. Otherwise it saves the encoded
 * value under "otp" in the fragment's prefs and starts verification through sendOtpRequest.
 * Without a connection, it shows a "No Internet Connections" dialog instead.
 */
package com.lanlenix;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

//Listener to handle otp submit
class OtpSubmitListener implements View.OnClickListener
{
	final CardPaymentFragment fragment;
	final TextView otpMessage;

	OtpSubmitListener(CardPaymentFragment fragment, TextView otpMessageId)
	{
		this.fragment = fragment;
		otpMessage = otpMessageId;
	}

	@Override
	public void onClick(View v)
	{
		// The result is kept in the fragment's shared isConnected field, which ResendOtpListener
		// also writes.
		fragment.isConnected = fragment.connectivityChecker.checkConnection();
		if(fragment.isConnected){
			try {
				// UTF-8 URL encoding turns "12 34" into "12+34" and leaves an empty entry empty,
				// so the check below still detects empty input.
				fragment.encodedOtp = URLEncoder.encode(CardPaymentFragment.otpInput.getText().toString(),"UTF-8");
				if(fragment.encodedOtp.equals(""))
				{
					otpMessage.setVisibility(View.VISIBLE);
					otpMessage.setText("Please enter OTP");
				}
				else
				{
					otpMessage.setVisibility(View.GONE);
					// Disables the button while verifying so repeat taps cannot start more
					// verification threads.
					fragment.otpSubmitButton.setText("Loading....");
					fragment.otpSubmitButton.setEnabled(false);
					fragment.prefsEditor=fragment.prefs.edit();
					fragment.prefsEditor.putString("otp", fragment.encodedOtp);
					// commit writes synchronously, so "otp" is saved before sendOtpRequest starts
					// its thread.
					fragment.prefsEditor.commit();
					fragment.sendOtpRequest();
				}
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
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
			Typeface myTypeface = Typeface.createFromAsset(fragment.getActivity().getAssets(), "DroidSans.ttf");
			title_View.setTypeface(myTypeface);
			messageView.setTypeface(myTypeface);
			title_View.setText("No Internet Connections");
			messageView.setText("You don't have an internet connection.");

			ok_Button.setOnClickListener(new OtpNoInternetDismissListener(this, notConnectedDialog));		
			notConnectedDialog.show();
		}
	}
}
