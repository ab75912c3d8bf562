/*
 * Requests a verification OTP for the stored mobile number off the UI thread while a progress
 * dialog is shown. The server's status is kept in a field and checked in onPostExecute, and only a
 * status of "28" opens the activity's second OTP dialog. Network or JSON failures are caught,
 * status stays null, and the progress dialog is then just closed without any message.
 */
package com.lanlenix.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.lanlenix.JsonHttpClient;
import com.lanlenix.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

class MobileOtpTask extends AsyncTask<String, Void, String> {

	private Context context;
	private ProgressDialog progressDialog;
	String status;
	final ProfileSettingActivity activity;

	public MobileOtpTask(ProfileSettingActivity profileSettingActivity,Activity context) {
		activity = profileSettingActivity;
		Log.i("1", "Called");
		this.context = context;
		progressDialog = new ProgressDialog(this.context);
	}

	protected void onPreExecute() {
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setMessage("Processing...");
		progressDialog.show();
	}

	@Override
	protected String doInBackground(String... arg0) {
		return sendRequest(arg0);
	}

	protected String sendRequest(String... urlString) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		JsonHttpClient jsonHttpClient = new JsonHttpClient();
		JSONObject jObj = new JSONObject();
		params.clear();
		// An empty string is sent as the mobile value when no "mobile" preference is stored.
		params.add(new BasicNameValuePair("mobile", activity.prefs.getString("mobile", "")));
		try {
			String url = activity.getResources().getString(R.string.jr)
					+ activity.getResources().getString(R.string.sendacntverifyotpl);
			jObj = jsonHttpClient.request(url, "POST", params);
			// If request or parsing throws, this line is skipped and status keeps its initial
			// null.
			status = jObj.getString("status").toString();
			Log.d("mobile", activity.prefs.getString("mobile", ""));

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(String result) {
		showResult(result);
	}

	protected void showResult(String result) {
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		// Writing the literal first makes the check false on a null status instead of throwing.
		if ("28".equals(status)) {
			activity. secondOtpDialog.show();
		}
	}
}
