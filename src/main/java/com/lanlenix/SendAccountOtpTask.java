/*
 * Asks the server to send an account verification OTP for the stored mobile number, behind a
 * progress dialog. The background step records the response's "status" field in a field rather
 * than returning it. Once the task finishes, a status of "28" opens the fragment's OTP dialog, and
 * any other outcome just closes the progress dialog.
 */
package com.lanlenix;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

class SendAccountOtpTask extends AsyncTask<String,String,String> {
	

	final CardPaymentFragment activity;
	public SendAccountOtpTask(CardPaymentFragment activity, Activity context) {
		super();
		this.activity = activity;
		Log.i("1", "Called");
		this.context=context;
		// The progress dialog is built from the passed context, so the task must be created on the
		// UI thread with a live activity.
		progressDialog=new ProgressDialog(this.context);
	}

	private ProgressDialog progressDialog;
	private Context context;
	String status;
	
	@Override
	protected String doInBackground(String... arg0) {

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		JsonHttpClient httpClient = new JsonHttpClient();
		
		
		params.clear();
		// A missing "mobile" preference sends an empty string.
		params.add(new BasicNameValuePair("mobile", activity.prefs.getString("mobile","")));
		JSONObject json = new JSONObject();
		
		try {
			// The endpoint is the concatenation of two string resources, posted with the single
			// mobile parameter.
			json=httpClient.makeHttpRequest(activity.getResources().getString(R.string.jr)+activity.getResources().getString(R.string.sendacntverifyotpl), "POST", params);		
			status = json.getString("status").toString();		
			Log.d("mobile", activity.prefs.getString("mobile", ""));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
		
		return null;
	}

	
	protected void onPostExecute(String result) 
	{
		if (progressDialog.isShowing()) {
		    progressDialog.dismiss();
		}
		
		
		// The constant goes first so that a null status simply fails the comparison.
		if("28".equals(status))
		{
			activity.otpDialog.show();;
		}
		
		
	}

	
	/**
	 * Runs on the UI thread before doInBackground, so the dialog is already showing during the
	 * request; touches outside it are ignored.
	 */
	protected void onPreExecute() {
		
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setMessage("Processing...");
		progressDialog.show();
	}

}
