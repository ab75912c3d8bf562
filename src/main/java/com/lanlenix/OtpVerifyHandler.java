/*
 * Reacts on the main thread to the outcome of an OTP verification request by reading the "status"
 * field of the fragment's shared jsonBody. Status "30" closes the OTP dialog, saves card details
 * to preferences, puts the card number and CVV on an intent and opens the payment process screen.
 * Status "29", or a null jsonBody, shows an alert instead, and any other status is ignored.
 */
package com.lanlenix;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import org.json.JSONException;

class OtpVerifyHandler implements Handler.Callback {

	final OtpVerifyRunnable runner;
	OtpVerifyHandler(OtpVerifyRunnable runner) {
		this.runner=runner;
		
	}

	@Override
	public boolean handleMessage(Message msg) {
		
		
		
		
		
		try {
			// A null jsonBody gives a null result, which falls into the no-reply alert branch
			// below.
			String result = runner.activity.jsonBody == null ? null : runner.activity.jsonBody.getString("status").toString();
			

			if ("30".equals(result)) 
				
			{
				
				runner.activity.otpDialog.dismiss();
				
				Intent backToparent = new Intent(runner.activity.getActivity(), PaymentProcessPage.class);
				runner.activity.prefsEditor = runner.activity.prefs.edit();
				
				runner.activity.prefsEditor.putString("category", "1");
				runner.activity.prefsEditor.putString("subcategory", runner.activity.cardType);
				backToparent.putExtra("cardNumber",runner.activity.cardNumber);
				backToparent.putExtra("cvv",runner.activity.cvv);
				// Month and year are joined without a separator, so "07" and "27" are stored as
				// "0727".
				runner.activity.prefsEditor.putString("expiryDate",runner.activity.expMonth+runner.activity.expYear);
				runner.activity.prefsEditor.putString("issueBank","");
				runner.activity.prefsEditor.putString("coupon_data", runner.activity.couponData);
				
				
				// commit writes the edits synchronously, so they are saved before the next screen
				// is started.
				runner.activity.prefsEditor.commit();
				
				
            	
                runner.activity.startActivity(backToparent);

			}
			else if (result == null || result.equals("29")) 
				
			{
				AlertDialog.Builder ad = new AlertDialog.Builder(runner.activity.getActivity());
				// A null result shows the no-reply string resource, while status "29" asks the
				// user to retype the OTP.
				ad.setMessage(result == null ? runner.activity.getString(R.string.noreply) : "Please recheck and type the OTP code correctly.");
				ad.setTitle("Message");
				ad.setCancelable(true);
				ad.setPositiveButton("Ok", new OtpErrorOkListener2(this));
				AlertDialog ad2 = ad.create();
				ad2.show();
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		
		// Returning false lets the Handler also run its own handleMessage after this callback.
		return false;
	}

}
