/*
 * Posts the customer care form in the background and reports the outcome in a custom dialog.
 * submitForm sends seven parameters taken from activity fields that the submit listener fills just
 * before execute. It keeps the response status and, for status "6", the server's validation text.
 * showResult then runs on the UI thread. Status "18" shows a success dialog whose button also
 * clears the form; "5" or a failed request shows an error; "6" shows the validation text.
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

class CustomerCareSubmitTask extends AsyncTask
{

	/**
	 * Null until the response's status key is read, and it stays null when the request or parsing
	 * throws first.
	 */
	String status;
    /**
     * Set only when the status is "6"; showResult reads it only in that case.
     */
    String validationMessage;
    
    private Context context;
    private ProgressDialog progressDialog;
    
	final CustomerCareActivity activity;
	
	/**
	 * act is only the context for the progress dialog, which is built here so onPreExecute can
	 * show it.
	 */
	public CustomerCareSubmitTask(CustomerCareActivity activity, Activity act) 
	{
		super();
		this.activity = activity;
		Log.i("1","Called");
	    this.context = act;
	    progressDialog = new ProgressDialog(context, ProgressDialog.THEME_HOLO_LIGHT);
	}

	protected String submitForm(String... params) 
	{
		// The values are sent as they sit on the activity. Mobile, order number and user id were
		// already URL-encoded by the submit listener; name, email and message were not.
		// categoryType comes from the spinner listener.
		List nameValuePairs = new ArrayList();
        JsonHttpClient httpClient = new JsonHttpClient();
        
        nameValuePairs.clear();
        nameValuePairs.add(new BasicNameValuePair("customer_name", activity.customerName));
        nameValuePairs.add(new BasicNameValuePair("customer_email", activity.customerEmail));
        nameValuePairs.add(new BasicNameValuePair("customer_mobile_no", activity.customerMobile));
        nameValuePairs.add(new BasicNameValuePair("customer_message_type", activity.categoryType));
        nameValuePairs.add(new BasicNameValuePair("customer_order_number", activity.orderNumber));
        nameValuePairs.add(new BasicNameValuePair("customer_message", activity.message));
        nameValuePairs.add(new BasicNameValuePair("user_id", activity.userId));
        
        JSONObject json = new JSONObject();
        try 
        {
			// The endpoint is the concatenation of two string resources. Any exception from the
			// request or the JSON lookups is caught below.
			json = httpClient.request(activity.getResources().getString(R.string.jr) + activity.getResources().getString(R.string.customercarel), "POST", nameValuePairs);
			status = json.getString("status").toString();
			if(status.equals("6"))
			{
				validationMessage = json.getString("parameters").toString();
			}
		} 
        catch (Exception e) 
		{
        	e.printStackTrace();
		}
        // Always null; showResult ignores its argument and works from status and
        // validationMessage.
        return null;
    }
    
    protected void showResult(String result) 
    {    
    	// Dismissed before the outcome dialog is built, so the two are never shown together.
    	if(progressDialog.isShowing()) 
    	{
    		progressDialog.dismiss();
    	}
    	// A null status after an exception shows the error dialog of "5" with its own text; for
    	// any other status only the progress dialog is dismissed and the user sees nothing.
    	if("18".equals(status))
    	{
    		Dialog dialog = new Dialog(activity);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.customdialogbox);
			
			TextView errTitle = (TextView) dialog.findViewById(R.id.err_title);
			TextView errText = (TextView) dialog.findViewById(R.id.err_text);
			
			// set the custom font
			Typeface droidSans = Typeface.createFromAsset(activity.getAssets(), "DroidSans.ttf");
			errTitle.setTypeface(droidSans);
			errText.setTypeface(droidSans);
			
			// set the custom dialog components - text and button
			errTitle.setText("Customer Care");
			errText.setText("Customer care form submitted successfully.");
			Button errCancel = (Button) dialog.findViewById(R.id.ok_button);
			
			// This listener also empties the order number and message fields, so a successful form
			// is not sent twice by accident.
			errCancel.setOnClickListener(new CustomerCareSuccessDialogListener(this, dialog)); 
			dialog.show();
    	}
    	else if("5".equals(status) || status == null)
    	{
    		Dialog dialog = new Dialog(activity);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.customdialogbox);
			
			TextView errTitle = (TextView) dialog.findViewById(R.id.err_title);
			TextView errText = (TextView) dialog.findViewById(R.id.err_text);
			
			// set the custom font
			Typeface droidSans = Typeface.createFromAsset(activity.getAssets(), "DroidSans.ttf");
			errTitle.setTypeface(droidSans);
			errText.setTypeface(droidSans);
			
			// set the custom dialog components - text and button
			errTitle.setText("Customer Care");
			// Distinguishes a failed request (null) from a server status of "5".
			errText.setText(status == null ? "Customer care form could not be submitted. Please try again."
					: "Error in updating to database.");
			Button errCancel = (Button) dialog.findViewById(R.id.ok_button);
			
			errCancel.setOnClickListener(new CustomerCareErrorDialogListener(this, dialog)); 
			dialog.show();
    	}
    	else if("6".equals(status))
		{
			Dialog dialog = new Dialog(activity);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.customdialogbox);
			
			TextView errTitle = (TextView) dialog.findViewById(R.id.err_title);
			TextView errText = (TextView) dialog.findViewById(R.id.err_text);
			
			// set the custom font
			Typeface droidSans = Typeface.createFromAsset(activity.getAssets(), "DroidSans.ttf");
			errTitle.setTypeface(droidSans);
			errText.setTypeface(droidSans);
			
			// set the custom dialog components - text and button
			errTitle.setText("Customer Care");
			// The server's validation text is appended as received. For example, a response
			// parameters value "invalid email" reads "Validation error invalid email".
			errText.setText("Validation error " + validationMessage);
			Button errCancel = (Button) dialog.findViewById(R.id.ok_button);
			
			errCancel.setOnClickListener(new CustomerCareValidationDialogListener(this, dialog)); 
			dialog.show();
		}
	}
    	
	@Override
	protected Object doInBackground(Object... params) 
	{
		// The cast needs execute to receive a String[] as its argument array, as the submit
		// listener's execute(new String[0]) does; calling it with no arguments would throw
		// ClassCastException.
		return submitForm((String[])params);
	}

	@Override
	protected void onPostExecute(Object result) 
	{
		 showResult((String)result);
	}

	@Override
	protected void onPreExecute() 
	{
		// setCancelable is not called, so the back key can still close this dialog while the
		// request keeps running.
		progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("Processing...");
        progressDialog.show();
	}

}
