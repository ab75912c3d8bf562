/*
 * Runs the OTP verification request off the UI thread, posting the saved mobile number and OTP
 * with type "2". The reply is stored in the fragment's shared jsonBody, and the Handler made in
 * the constructor is then signalled. That Handler's callback reads jsonBody rather than the
 * message contents.
 */
package com.lanlenix;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

class OtpVerifyRunnable implements Runnable {

	final CardPaymentFragment activity;
	OtpVerifyRunnable(CardPaymentFragment activity) {
		this.activity = activity;
		 // Handler(Callback) binds to the looper of the constructing thread, so the callback runs
		 // on that thread.
		 handler =new Handler(new OtpVerifyHandler(this));
	}

	public Handler handler;

	private void postResult(JSONObject jsonBody2) {

		if (!jsonBody2.equals(null)&&!jsonBody2.equals("")){
			Message mes = handler.obtainMessage();
		
			Bundle b = new Bundle();
			// The JSON text travels in the bundle, but the callback reads activity.jsonBody
			// instead.
			b.putString("message",jsonBody2.toString());
			
			

			mes.setData(b);
			handler.sendMessage(mes);
		}
	}

	@Override
	public void run() {

		try {

			List<NameValuePair> params = new ArrayList<NameValuePair>();
			
			params.clear();
			
			params.add(new BasicNameValuePair("mobile", activity.prefs.getString("mobile","")));

			params.add(new BasicNameValuePair("otp", activity.prefs.getString("otp","")));
			params.add(new BasicNameValuePair("type", "2"));
			
			
			Log.d("otp",activity.prefs.getString("mobile",""));
			Log.d("request!", "starting");
			
			try {
				
				// The URL is one string resource followed by another.
				activity.jsonBody = activity.requestHelper.makeHttpRequest(activity.getResources().getString(R.string.jr)+activity.getResources().getString(R.string.verifysendotpl), "POST", params);
				
				postResult(activity.jsonBody);
				
				
				System.out.println(activity.jsonBody.toString());
				
				
				
			} catch (Exception e) {

				e.printStackTrace();
				// After a failed request an empty message still triggers the callback, which
				// decides from whatever jsonBody currently holds.
				handler.sendEmptyMessage(0);

				
			}

		} catch (Throwable t) {
			// Any Throwable is logged here, so the thread ends without crashing.
			Log.i("Animation", "Thread  exception " + t);

		}
		

	}
}
