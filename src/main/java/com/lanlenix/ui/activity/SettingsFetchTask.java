/*
 * Background task that talks to the server in one of two modes, chosen by gcmRegistrationState
 * copied from MainActivity. In mode 1 it fetches settings and, on status "39", writes eleven
 * values to the shared preferences. In mode 2 it posts the device and push ids and marks "GCM" as
 * "1" on status "53" or "51". The status string is kept in a field because doInBackground returns
 * null, so onPostExecute and showResult decide from status and the mode. In mode 1, showResult
 * shows a non-cancellable update dialog when the stored android_version differs from appVersion.
 */
package com.lanlenix.ui.activity;

import android.app.Activity;
import android.app.Dialog;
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

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

class SettingsFetchTask extends AsyncTask {

	// Outer class reference
	final MainActivity activity;
	// Response string
	String status;
	
	private Context context;
	/**
	 * Copied once in the constructor, so later changes on the activity do not alter this run.
	 * Values other than 1 or 2 make the task do nothing.
	 */
	int gcmRegistrationState;
	
	public SettingsFetchTask(MainActivity act, Activity a) {
		activity = act;
		gcmRegistrationState = act.gcmRegistrationState;
		Log.i("1", "Called");
		
		context = a;
	}
	
	protected void onPreExecute() {}
	
	protected String fetchSettings(String... urls) {
		// Stays empty in mode 1, so the settings POST carries no form fields.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		JsonHttpClient json = new JsonHttpClient();
		
		if(gcmRegistrationState==1) {
			JSONObject json_ver = new JSONObject();

			try {
		        // The URL is the R.string.jr resource followed by R.string.setconstantsl.
		        json_ver = json.makeHttpRequest(activity.getResources().getString(R.string.jr) + activity.getResources().getString(R.string.setconstantsl), "POST", params);

				// If the response has no "status", getString throws before this assignment. The
				// exception is caught below, and status stays null.
				status = json_ver.getString("status").toString();				
			
				// Only "39" saves settings. Any other status is simply left in the field for
				// showResult.
				if(status.equals("39")) {
					JSONObject version_data = json_ver.getJSONObject("parameters");
				
					// Each getString throws if its key is missing. One absent key therefore skips
					// the whole save, because the commit comes after all the reads.
					String wallet_min_amount = version_data.getString("wallet_min_amount");
					String wallet_max_amount = version_data.getString("wallet_max_amount");
                    String mobile_min_amount = version_data.getString("mobile_min_amount");
                    String mobile_max_amount = version_data.getString("mobile_max_amount");
                    String dth_min_amount = version_data.getString("dth_min_amount");
                    String dth_max_amount = version_data.getString("dth_max_amount");
                    String datacard_min_amount = version_data.getString("datacard_min_amount");
                    String datacard_max_amount = version_data.getString("datacard_max_amount");
                    String android_version = version_data.getString("android_version");
                    String force_password_change = version_data.getString("force_password_change");
                    String root_key = version_data.getString("root_key");
                    
                    Log.d("root_key", root_key + "," + datacard_min_amount + datacard_max_amount + "," + wallet_min_amount);
				
                    // All eleven values go through one editor and one commit, so none of them are
                    // written unless every read succeeded.
                    activity.prefsEditor = activity.prefs.edit();
                    activity.prefsEditor.putString("wallet_min_amount", wallet_min_amount);
                    activity.prefsEditor.putString("wallet_max_amount", wallet_max_amount);
                    activity.prefsEditor.putString("mobile_min_amount", mobile_min_amount);
                    activity.prefsEditor.putString("mobile_max_amount", mobile_max_amount);
                    activity.prefsEditor.putString("dth_min_amount", dth_min_amount);
                    activity.prefsEditor.putString("dth_max_amount", dth_max_amount);
                    activity.prefsEditor.putString("datacard_min_amount", datacard_min_amount);
                    activity.prefsEditor.putString("datacard_max_amount", datacard_max_amount);
                    activity.prefsEditor.putString("android_version", android_version);
                    activity.prefsEditor.putString("force_password_change", force_password_change);
                    activity.prefsEditor.putString("root_key", root_key);
                    // commit() writes synchronously, which is acceptable here because this runs on
                    // the background thread.
                    activity.prefsEditor.commit();
				}			
			} catch (Exception e) {
                e.printStackTrace();
            }
		} else if(gcmRegistrationState==2) {
			params.clear();
    		// The device and push ids are read from the activity when the task runs, not when it
    		// is constructed.
    		params.add(new BasicNameValuePair("device_id", activity.deviceId));
            params.add(new BasicNameValuePair("gcm_id", activity.gcmId));
        
        Log.d("gcm", activity.deviceId + "--" + activity.gcmId);
        
        JSONObject json_ver = new JSONObject();

        try {		
			// The URL is the R.string.jr resource followed by R.string.setpushnotifil, posted with
			// the two id fields.
			json_ver = json.makeHttpRequest(activity.getResources().getString(R.string.jr) + activity.getResources().getString(R.string.setpushnotifil), "POST", params);

			status = json_ver.getString("status").toString();
			
			Log.d("gcmstatus", status);
			
			// Statuses "53" and "51" both set "GCM" to "1". Any other status, including "54",
			// leaves that preference unchanged.
			if(status.equals("53")) {
				activity.prefsEditor = activity.prefs.edit();
				activity.prefsEditor.putString("GCM", "1");
				activity.prefsEditor.commit();
			} else if(status.equals("51")) {
				activity.prefsEditor = activity.prefs.edit();
				activity.prefsEditor.putString("GCM", "1");
				activity.prefsEditor.commit();
			}
		} catch (Exception e) {
            e.printStackTrace();
        }
		}
		
		return null;
	}
	
	/**
	 * Runs on the UI thread from onPostExecute. It decides from the status field and the mode, not
	 * from result, which is always null.
	 */
	protected void showResult(String result) {
		if(gcmRegistrationState==1) {
			// Putting the constant first means a null status after a failed request simply matches
			// nothing.
			if("39".equals(status)) {
				String android_version = activity.prefs.getString("android_version", "");
				
				// Any mismatch triggers the prompt, not just a newer server version. For example,
				// appVersion "1.2" against a stored "1.3" or "1.1" both show it.
				if(!activity.appVersion.equals(android_version)) {
					Dialog dialog = new Dialog(activity);         

                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);     

                    dialog.setContentView(R.layout.customdialogbox);
                    
                    // Back presses and outside taps are blocked, so the OK button with
                    // UpdateDialogOkListener is the only control left to the user.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);
                    
                    TextView title_text = (TextView) dialog.findViewById(R.id.err_title);
	                TextView body_text = (TextView) dialog.findViewById(R.id.err_text);
		
	                Typeface tf1 = Typeface.createFromAsset(activity.getAssets(), "DroidSans.ttf");
	                title_text.setTypeface(tf1);
	                body_text.setTypeface(tf1);

	                title_text.setText("Update JRAPP");
	                // The version number is read again from preferences, where fetchSettings
	                // stored it for status "39".
	                body_text.setText("Version " + activity.prefs.getString("android_version", "") + " has been launched. Update Lanlenix App.");
		
	                Button ok_button = (Button) dialog.findViewById(R.id.ok_button);
                    
	                ok_button.setOnClickListener(new UpdateDialogOkListener(this, dialog));

                    dialog.show(); 
				}
			}
		} else if(gcmRegistrationState==2) {
			if("53".equals(status)) { // GCM registered and data inserted
        		Log.d("Data inserted", "Inserted successfully");
			} else if("54".equals(status)) { // GCM inserting error
				Log.d("Data inserted", "GCM inserting error in DB.");
			} else if("51".equals(status)) { // GCM already present
				Log.d("Data inserted", "GCM present in DB.");
			}
		}
	}

	/**
	 * The raw Object[] is cast to String[], so callers must pass String arguments or a String
	 * array to execute.
	 */
	@Override
	protected Object doInBackground(Object[] arg0) {
		return fetchSettings((String[])arg0);	
	}
	
	/**
	 * Called on the UI thread after doInBackground finishes. Casting the null result to String is
	 * valid.
	 */
	protected void onPostExecute(Object result) {
		 showResult((String)result);
	}
}
