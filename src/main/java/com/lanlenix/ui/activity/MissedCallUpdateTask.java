/*
 * Runs a background request for the edit missed call screen in one of two modes picked by the
 * activity's operatorIndex: 1 fetches tariff plans for the activity's operator and circle, 2 posts
 * the edited user. doRequest runs on a worker thread and leaves the status, message and plan list
 * in fields. showResult then runs on the UI thread and turns them into a new screen or a dialog. A
 * progress dialog spans the request, shown in onPreExecute and closed in showResult.
 */
package com.lanlenix.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.util.Log;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.lanlenix.JsonHttpClient;
import com.lanlenix.R;
import com.lanlenix.TarrifPlan_Mobile;
import com.lanlenix.model.webserviceobjects.LanleNixWebserviceResponse;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

class MissedCallUpdateTask extends AsyncTask {
	final EditMissedCallUserActivity activity; 
    /**
     * Written in doRequest and read in showResult; they stay null when the request or parsing
     * throws before they are set.
     */
    String status;
    String message;
    private ProgressDialog progressDialog;
    private Context context;
    
    public MissedCallUpdateTask(EditMissedCallUserActivity activity, Activity context) {
        this.activity = activity;
		Log.i("1", "Called");
    	this.context = context;
        // Built here, before execute, so onPreExecute can show it.
        progressDialog = new ProgressDialog(this.context,
                ProgressDialog.THEME_HOLO_LIGHT);

    }

	/**
	 * Always returns null, so results travel through fields instead; the strings argument is not
	 * read.
	 */
	protected String doRequest(String... strings){
    	List nameValuePairs = new ArrayList();
    	JSONObject jsonobject = null;
    	
		JsonHttpClient httpClient = new JsonHttpClient();

	    // 1: fetch the tariff plans, 2: update the missed call user
	    if (activity.operatorIndex == 1) {
	    	nameValuePairs.clear();
	    	nameValuePairs.add(new BasicNameValuePair("operator_id", activity.operatorId));
	        nameValuePairs.add(new BasicNameValuePair("circle_id", activity.circleId));
	        
	    	try {
		    	jsonobject = new JSONObject();
		    	// The URL is two string resources joined, R.string.jr followed by
		    	// R.string.gettariffmobilel.
		    	String fetch_url = activity.getResources().getString(R.string.jr) + activity.getResources().getString(R.string.gettariffmobilel);
		    	jsonobject = httpClient.makeHttpRequest(fetch_url, "POST", nameValuePairs);
		    	// getString throws when status is absent, which skips the clear below and leaves
		    	// the previous plan list in place.
		    	status = jsonobject.getString("status");

		    	activity.selectedItems.clear();

	            // Expected success shape is {"status":"9","parameters":{"tariff_plans":[...]}};
	            // any other status leaves the list empty after the clear above.
	            if (status.equals("9")) {
	            	jsonobject = jsonobject.getJSONObject("parameters"); 
	            	JSONArray jsonarray = jsonobject.getJSONArray("tariff_plans");

			        for (int i = 0; i < jsonarray.length(); i++) {
			        	JSONObject subobject = jsonarray.getJSONObject(i);

			        	// Each plan's fields are copied into activity fields and then into a new
			        	// LanleNixWebserviceResponse, so after the loop those fields hold the last
			        	// plan's values.
			        	activity.status1 = (subobject.getString("sort_order")) ;
			        	activity.rechargeLimitText = (subobject.getString("talktime"));
			        	activity.tariffTextValue = (subobject.getString("amount"));
			        	activity.amountText = (subobject.getString("validity"));
			        	activity.operatorCode = (subobject.getString("description"));
	
			        	activity.selectedItems.add(new LanleNixWebserviceResponse(activity.status1, activity.tariffTextValue, activity.rechargeLimitText, activity.amountText, activity.operatorCode));
			        }
	            } 
		    } catch (Exception e) {
		    	// Failures are only printed; showResult still runs and, with status still null,
		    	// matches no branch and shows nothing.
		    	e.printStackTrace();
		    }
     	} else if (activity.operatorIndex == 2) {
    		nameValuePairs.clear();
    		nameValuePairs.add(new BasicNameValuePair("missed_call_id", activity.missedCallId));
    		nameValuePairs.add(new BasicNameValuePair("user_id", activity.prefs.getString("uid", "")));
    		nameValuePairs.add(new BasicNameValuePair("recharge_amount", activity.rechargeAmountEdit.getText().toString()));
    		nameValuePairs.add(new BasicNameValuePair("shortname", activity.nicknameEdit.getText().toString()));
    		nameValuePairs.add(new BasicNameValuePair("recharge_limit", activity.rechargeLimitEdit.getText().toString()));
    		nameValuePairs.add(new BasicNameValuePair("status", activity.status));
    		try {
                jsonobject = new JSONObject();
                String fetch_url = activity.getResources().getString(R.string.jr) + activity.getResources().getString(R.string.updatmisscallnol);
                jsonobject = httpClient.makeHttpRequest(fetch_url, "POST", nameValuePairs);
                status = jsonobject.getString("status");

                // A reply with a status but no message throws here, leaving message null while
                // status is set.
                message = jsonobject.getString("message");
	    	} catch (Exception e) {
	    		e.printStackTrace();
	    	}	    	
	    }
	    
        return null;
    }

	protected void showResult(String res) {
		// Dismissed only if still showing, so a dialog already closed is not dismissed again.
		if(progressDialog.isShowing())
			progressDialog.dismiss();
		if (activity.operatorIndex == 1) {
			// "9".equals(status) is null-safe, so a failed request with no status falls through
			// both branches.
			if ("9".equals(status)) {
				Intent intent6 = new Intent(activity, TarrifPlan_Mobile.class);
			    
				activity.prefsEditor = activity.prefs.edit();
			    activity.prefsEditor.putString("operator_name", activity.operatorNameText.getText().toString());
			    activity.prefsEditor.commit();
			    // The plan list collected in doRequest goes to the tariff screen as the tariflist
			    // extra, while the operator name goes through preferences.
			    intent6.putExtra("tariflist", activity.selectedItems);
	    	    activity.startActivity(intent6);
	        } else if ("10".equals(status)) {
	        	Dialog dialog = new Dialog(activity);
	        	dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	            dialog.setContentView(R.layout.customdialogbox);

	            TextView err_title = (TextView) dialog.findViewById(R.id.err_title);
	            TextView err_text = (TextView) dialog.findViewById(R.id.err_text);
	            Button ok = (Button) dialog.findViewById(R.id.ok_button);
	            Typeface myTypeFace = Typeface.createFromAsset(activity.getAssets(),"DroidSans.ttf");
	            err_title.setTypeface(myTypeFace);
	            err_text.setTypeface(myTypeFace);

	            err_title.setText("Get TariffPlan");
				err_text.setText("Tariff plan not found in the particular operator and circle");
				
	            ok.setOnClickListener(new TariffNotFoundDismissListener(this, dialog)); // dialog.dismiss()
	            dialog.show();
		    }
	    } else if (activity.operatorIndex == 2) {
	    	if ("63".equals(status)) {
	        	Dialog dialog = new Dialog(activity);
	        	dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	            dialog.setContentView(R.layout.customdialogbox);

	            TextView err_title = (TextView) dialog.findViewById(R.id.err_title);
	            TextView err_text = (TextView) dialog.findViewById(R.id.err_text);
	            Button ok = (Button) dialog.findViewById(R.id.ok_button);
	            Typeface myTypeFace = Typeface.createFromAsset(activity.getAssets(),"DroidSans.ttf");
	            err_title.setTypeface(myTypeFace);
	            err_text.setTypeface(myTypeFace);

	            err_title.setText("UPDATE USER");
				err_text.setText(message);
				// After a status "63" reply, the OK button closes the dialog and opens the missed
				// call users list.
				ok.setOnClickListener(new MissedCallUpdateDismissListener(this, dialog));
	            dialog.show();
	    	}
	    }
    }
    
    @Override
	protected Object doInBackground(Object[] params) 
    { 
            // execute(new String[0]) passes a String[] as the varargs array, so params is a
            // String[] at runtime and this cast succeeds.
            return doRequest((String[]) params); 
    } 
 
    @Override
	protected void onPostExecute(Object result) 
    { 
        showResult((String)result); 
    } 
    @Override
	protected void onPreExecute() 
    {
        // Back and outside touches cannot cancel it, so the user waits until showResult closes it.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("Processing...");
        progressDialog.show();
    }

}
