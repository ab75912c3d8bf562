/*
 * Handles a tap on the OTP dialog's resend text. When the fragment's connectivity check passes, it
 * runs a new SendAccountOtpTask with the fragment and its activity. Otherwise it shows a "No
 * Internet Connections" dialog that ResendNoInternetDismissListener closes.
 */
package com.lanlenix;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

//Listener to handle otp resend

class ResendOtpListener implements View.OnClickListener
{
	final CardPaymentFragment fragment;

	ResendOtpListener(CardPaymentFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// The result is stored in the fragment's shared isConnected field, overwriting any value
		// set by OtpSubmitListener.
		fragment.isConnected = fragment.connectivityChecker.checkConnection();
		if(fragment.isConnected){		
			// A new task object is created and executed on each tap that finds a connection.
			SendAccountOtpTask requestTask = new SendAccountOtpTask(fragment, fragment.getActivity());
			requestTask.execute();	
		}
		else{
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

			ok_Button.setOnClickListener(new ResendNoInternetDismissListener(this, notConnectedDialog));		
			notConnectedDialog.show();
		}
	}

}
