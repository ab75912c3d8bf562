/*
 * Runs the email OTP exchange off the UI thread, using the activity's shared counter to choose
 * between two calls: 1 requests a code for the stored user id, and 2 sends the stored OTP for
 * checking. The result travels in the status and message fields, not in the return value.
 * onPreExecute shows a blocking progress dialog, doInBackground posts to a URL built from two
 * string resources, and onPostExecute dismisses the dialog and opens the entry dialog, a result
 * dialog or a toast. The result dialogs hand control to EmailVerifiedClickListener or
 * EmailFailedClickListener.
 */
package com.lanlenix.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.util.Log;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlenix.JsonHttpClient;
import com.lanlenix.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

class MailOtpTask extends AsyncTask<String, Void, String> {

	private Context context;
	private ProgressDialog progressDialog;
	/**
	 * Set on the background thread and read in showResult; AsyncTask makes values written in
	 * doInBackground visible in onPostExecute.
	 */
	String status, message;
	final ProfileSettingActivity activity;

	public MailOtpTask(ProfileSettingActivity profileSettingActivity,Activity context) {
		activity = profileSettingActivity;
		Log.i("1", "Called");
		this.context = context;
		// The progress dialog is built in the constructor, so the task must be created on the UI
		// thread with a live activity Context.
		progressDialog = new ProgressDialog(this.context);
	}

	protected void onPreExecute() {
		// With both cancel options off, only showResult can close the dialog, which keeps the user
		// from acting while the request runs.
		progressDialog.setCancelable(false);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setMessage("Processing...");
		progressDialog.show();
	}

	@Override
	protected String doInBackground(String... arg0) {
		// The varargs are passed on but never read; each URL comes from resources instead.
		return sendRequest(arg0);
	}

	// counter 1 requests a mail OTP, counter 2 verifies the stored OTP
	protected String sendRequest(String... urlString) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		JsonHttpClient jsonHttpClient = new JsonHttpClient();
		JSONObject jObj = new JSONObject();
		if (activity.counter == 1) {
			params.clear();
			// An empty string is sent as user_id when no "uid" preference is stored.
			params.add(new BasicNameValuePair("user_id", activity.prefs.getString("uid","")));
			try {
				String url = activity.getResources().getString(R.string.jr)
						+ activity.getResources().getString(R.string.mailotp);
				jObj = jsonHttpClient.request(url, "POST", params);
				// Any network or JSON failure is caught. status then stays null and the result
				// handling reports an error.
				status = jObj.getString("status").toString();

			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (activity.counter == 2) {
			params.clear();
			params.add(new BasicNameValuePair("user_id", activity.prefs.getString("uid","")));
			// The OTP is read back from preferences, where VerifyOtpClickListener stores it in
			// URL-encoded form.
			params.add(new BasicNameValuePair("otp", activity.prefs.getString("otp", "")));
			try {
				JSONObject jsonResult = jsonHttpClient
						.request(
								activity.getResources().getString(R.string.jr)
										+ activity.getResources().getString(
												R.string.verifymailotp),
								"POST", params);
				status = jsonResult.getString("status").toString();
				// If the response has a status but no "message", getString throws, and the catch
				// below resets status to null, so the user sees the failure toast rather than a
				// dialog.
				message = jsonResult.getString("message").toString();
				Log.d("status", status + message);
				if (status.equals("67")) {
					JSONObject jsonObj = jsonResult.getJSONObject("parameters");
					String email = jsonObj.getString("verified_email");
					Log.d("verifi_email", email);
					// The verified address is committed before showResult runs, so the preference
					// is already written when the success dialog opens.
					activity.prefsEditor = activity.prefs.edit();
					activity.prefsEditor.putString("verified_mail", email);
					activity.prefsEditor.commit();
				}
			} catch (Exception e) {
				e.printStackTrace();
				// Clearing status here covers a status that was parsed before a later step threw,
				// so a partly read response is never treated as a result.
				status = null;
			}
		}
		// The return value is always null; showResult decides only from the status and message
		// fields.
		return null;
	}

	@Override
	protected void onPostExecute(String result) {
		showResult(result);
	}

	protected void showResult(String result) {
		// The isShowing check avoids dismissing a dialog that is already closed.
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}

		// Counter is read again here, so it has to keep the same value from execute until this
		// point.
		if (activity.counter == 1) {
			// After a request, the OTP entry dialog opens only if a status was received.
			if (status != null) {
				activity.otpDialog.show();
			} else {
				Toast.makeText(activity, "Could not send the code. Please try again.",
						Toast.LENGTH_LONG).show();
			}
		} else if (activity.counter == 2) {
			// Only status "67" (verified) and "68" (failed) show a dialog. A null status shows
			// an error message; any other status shows nothing.
			if ("67".equals(status)) {
				// The success and failure dialogs share one layout and differ only in the click
				// listener attached, which decides whether the OTP dialog closes and the profile
				// screen opens.
				final Dialog dialog = new Dialog(activity);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.customdialogbox);
				TextView errTitle = (TextView) dialog
						.findViewById(R.id.err_title);
				TextView errText = (TextView) dialog.findViewById(R.id.err_text);
				Typeface font = Typeface.createFromAsset(activity.getAssets(),
						"DroidSans.ttf");
				errTitle.setTypeface(font);
				errText.setTypeface(font);
				errTitle.setText("Email Verification");
				errText.setText(message);
				Button btndialog = (Button) dialog
						.findViewById(R.id.ok_button);
				btndialog.setOnClickListener(new EmailVerifiedClickListener(
						this, dialog));
				dialog.show();
			} else if ("68".equals(status)) {
				final Dialog dialog = new Dialog(activity);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.customdialogbox);
				TextView errTitle = (TextView) dialog
						.findViewById(R.id.err_title);
				TextView errText = (TextView) dialog.findViewById(R.id.err_text);
				Typeface font = Typeface.createFromAsset(activity.getAssets(),
						"DroidSans.ttf");
				errTitle.setTypeface(font);
				errText.setTypeface(font);
				errTitle.setText("Email Verification");
				errText.setText(message);
				Button btndialog = (Button) dialog
						.findViewById(R.id.ok_button);
				// The failure listener re-enables the submit button but leaves the OTP entry
				// dialog open for another try.
				btndialog.setOnClickListener(new EmailFailedClickListener(
						this, dialog));
				dialog.show();
			} else if (status == null) {
				Toast.makeText(activity, "Verification failed. Please try again.",
						Toast.LENGTH_LONG).show();
			}
		}
	}
}
