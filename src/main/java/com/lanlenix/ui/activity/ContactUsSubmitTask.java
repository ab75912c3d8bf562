/*
 * Posts the contact form to a server on a background thread and reports the outcome in a dialog.
 * onPreExecute shows a progress dialog. doInBackground then calls submitForm, which sends values
 * stored on the activity and records the reply's status, plus its parameters for status "6".
 * onPostExecute hands over to showResultDialog, which hides the progress dialog and picks a dialog
 * from that status. The status and validationParameters fields carry the result from the worker
 * thread to the UI thread, so submitForm must finish before showResultDialog reads them.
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

import com.lanlenix.JsonHttpClient;
import com.lanlenix.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

class ContactUsSubmitTask extends AsyncTask{
	private ProgressDialog progressDialog;  
	private Context context;

	/**
	 * Reply code set by submitForm; it stays null if the request or parsing fails, and then no
	 * result dialog appears.
	 */
	String status;
	String validationParameters;
	final ContactUsActivity activity;





	/**
	 * The progress dialog is created here with x as its context, ahead of onPreExecute, which only
	 * sets its message and shows it.
	 */
	public ContactUsSubmitTask(ContactUsActivity activity,Activity x)
	{
		this.activity = activity;
		Log.i("1","Called");
		context=x;

		progressDialog = new ProgressDialog(context);  



	}

	/**
	 * Runs on the worker thread and ignores args; the request body comes from values already
	 * stored on the activity. It returns null, so the outcome reaches showResultDialog only
	 * through status and validationParameters.
	 */
	protected String submitForm(final String... args)
	{
		JSONObject json;
		List nameValuePairs = new ArrayList();
		JsonHttpClient jParser = new JsonHttpClient();

	
		nameValuePairs.clear();

		nameValuePairs.add(new BasicNameValuePair("contact_name",activity.userName));
		nameValuePairs.add(new BasicNameValuePair("contact_company",activity.userEmail));
		nameValuePairs.add(new BasicNameValuePair("contact_designation",activity.userMobile));
		nameValuePairs.add(new BasicNameValuePair("contact_email",activity.userRemarks));
		nameValuePairs.add(new BasicNameValuePair("contact_mobile",activity.userCompany));
		nameValuePairs.add(new BasicNameValuePair("contact_remark",activity.statusMessage));
		nameValuePairs.add(new BasicNameValuePair("user_id",activity.statusTitle));

		json = new JSONObject();
		try {
			String url;
			// The endpoint is the base string resource followed by the contact path resource,
			// joined with no separator.
			url = activity.getResources().getString(R.string.jr);
			url =  url + activity.getResources().getString(R.string.contactusl);

			json = jParser.makeHttpRequest(url,"POST", nameValuePairs);
			// Any failure here, such as a missing status key or a failed request, is caught below
			// and leaves status as it was.
			status = json.getString("status").toString();
			
			// Only status "6" has a parameters entry read from the reply; the validation-error
			// dialog shows it.
			if(status.equals("6"))
			{
				validationParameters = json.getString("parameters").toString();

			}
			

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	


	protected void showResultDialog(String result)
	{
		// The progress dialog is closed first, whatever the status.
		if(progressDialog.isShowing())
		{
			progressDialog.dismiss();
		}
		// Status "19" shows the success dialog, whose OK button also clears the form. "5" and "6"
		// show dialogs that only close. Any other value, null included, shows nothing.
		if ("19".equals(status))
		{
			final Dialog dialog = new Dialog(activity);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.customdialogbox);
			TextView err_title = (TextView) dialog.findViewById(R.id.err_title);
			TextView err_text = (TextView) dialog.findViewById(R.id.err_text);

			Typeface font = Typeface.createFromAsset(activity.getAssets(), "DroidSans.ttf");
			err_title.setTypeface(font);
			err_text.setTypeface(font);

			err_title.setText("Contact Us");
			err_text.setText("Contact us form submitted successfully.");

			Button dialogButton = (Button) dialog.findViewById(R.id.ok_button);

			dialogButton.setOnClickListener(new ContactUsClearFormListener(this,dialog));

			dialog.show();
		}

		else if ("5".equals(status))
		{
			final Dialog dialog = new Dialog(activity);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.customdialogbox);
			TextView err_title = (TextView) dialog.findViewById(R.id.err_title);
			TextView err_text = (TextView) dialog.findViewById(R.id.err_text);

			Typeface font = Typeface.createFromAsset(activity.getAssets(), "DroidSans.ttf");
			err_title.setTypeface(font);
			err_text.setTypeface(font);

			err_title.setText("Contact Us");
			err_text.setText("Error in updating to database.");

			Button dialogButton = (Button) dialog.findViewById(R.id.ok_button);

			dialogButton.setOnClickListener(new ContactUsErrorDismissListener(this,dialog));

			dialog.show();
		}
		else if ("6".equals(status))
		{
			final Dialog dialog = new Dialog(activity);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.customdialogbox);
			TextView err_title = (TextView) dialog.findViewById(R.id.err_title);
			TextView err_text = (TextView) dialog.findViewById(R.id.err_text);

			Typeface font = Typeface.createFromAsset(activity.getAssets(), "DroidSans.ttf");
			err_title.setTypeface(font);
			err_text.setTypeface(font);

			err_title.setText("Contact Us");
			err_text.setText("Validation error " + validationParameters);

			Button dialogButton = (Button) dialog.findViewById(R.id.ok_button);

			dialogButton.setOnClickListener(new ContactUsValidationDismissListener(this,dialog));

			dialog.show();
		}



	}



	@Override
	protected Object doInBackground(Object... params) {
		// The cast succeeds only if the array given to execute is itself a String[].
		return submitForm((String[])params);
	}


	@Override
	protected void onPostExecute(Object result) {

		showResultDialog((String) result);
	}

	@Override
	protected void onPreExecute() {
		// Runs on the UI thread before doInBackground, so the progress dialog stays visible for
		// the whole request.
		progressDialog.setMessage("Processing...");
		progressDialog.show();    
	}

}
