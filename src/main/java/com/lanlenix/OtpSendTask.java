/*
 * Posts the stored mobile number to a server route in the background while a progress dialog
 * shows, then shows the fragment's OTP dialog if the reply's status is "28". onPreExecute shows
 * the progress dialog, doInBackground makes the request and keeps the status in a field, and
 * onPostExecute, on the UI thread, dismisses the dialog and reads that field.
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

class OtpSendTask extends AsyncTask<String, String, String>{
	String status="";
	private ProgressDialog progressDialog;
	final NetbankingFragment host;
	private Context context;
	  public OtpSendTask(NetbankingFragment netbankingFragment, Activity activity) {
		  host=netbankingFragment;
		  Log.i("1", "Called");
		  context=activity;
		  progressDialog = new ProgressDialog(context,ProgressDialog.THEME_HOLO_LIGHT);
	}
	
	
	@Override
		protected void onPreExecute() {

		// Touches outside don't dismiss the dialog, so it stays until onPostExecute.
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setMessage("Processing...");
		progressDialog.show();

			}
	
	
	@Override
	protected String doInBackground(String... args) {
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();		

		String urlRoute;
		JsonHttpClient jsonParser = new JsonHttpClient();
		
		params.clear();
		params.add(new BasicNameValuePair("mobile", host.prefs.getString("mobile", "")));
		  
		 JSONObject json = new JSONObject();
		  try {
			  
			   // The URL joins two string resources: R.string.jr followed by
			   // R.string.sendacntverifyotpl.
			   urlRoute=host.getResources().getString(R.string.jr) + host.getResources().getString(R.string.sendacntverifyotpl);
			   json = jsonParser.makeHttpRequest(urlRoute, "POST", params);
			    status= json.getString("status").toString();
			    Log.d("mobile", host.prefs.getString("mobile", ""));
		} 
		catch (Exception e) 
		{
			// Any failure, including a reply without "status", is only printed; status stays ""
			// and no OTP dialog appears.
			e.printStackTrace();
		}
		return  null;
	}

	@Override
	protected void onPostExecute(String b) {
		if(progressDialog.isShowing()){
			progressDialog.dismiss();
		}
		if(status.equals("28")){
			host.otpDialog.show();
		}
	}
	
}
