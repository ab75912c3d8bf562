/*
 * Runs one of two background requests, chosen by the activity's loadingFlag. Flag 1 loads the
 * coupon list into the static CouponActivity.coupons. Flag 2 loads wallet and account flags into
 * the activity's shared preferences. doInBackground delegates to fetchData, which records the
 * response code in status; onPostExecute hands off to showResult, which reads that field and the
 * saved preferences on the UI thread. For flag 2, showResult resets the payment amounts and opens,
 * in priority order, password change, email verification, wallet payment or payment options.
 */
package com.lanlenix.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.lanlenix.ChangePassword;
import com.lanlenix.CouponListAdapter2;
import com.lanlenix.EmailVerification;
import com.lanlenix.JsonHttpClient;
import com.lanlenix.PayFromWalet;
import com.lanlenix.Payment_Options;
import com.lanlenix.R;
import com.lanlenix.model.webserviceobjects.LanleNixWebserviceResponse;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

class CouponLoadTask extends AsyncTask
{
    /**
     * Written on the background thread and read in showResult; it stays null if the request throws
     * before the status is read, which is why the checks in showResult put the constant first.
     */
    String status;
    /**
     * Supplies loadingFlag, resources, preferences, balance and the list view for both phases.
     */
    final CouponActivity couponActivity;

    private Context context;
    private ProgressDialog progressDialog;
    
	/**
	 * act is only the context for the progress dialog, which is built here so it exists before
	 * onPreExecute shows it.
	 */
	public CouponLoadTask(CouponActivity activity, Activity act) 
	{
		couponActivity = activity;
		Log.i("1","Called");
	    this.context = act;
	    progressDialog = new ProgressDialog(context, ProgressDialog.THEME_HOLO_LIGHT);
	}

	/**
	 * Always returns null; results reach showResult only through status, the static coupon list or
	 * committed preferences. A loadingFlag other than 1 or 2 sends no request.
	 */
	protected String fetchData(String... params) 
	{
		// Stays empty for flag 1, so the coupon request is posted with no parameters.
		List nameValuePairs = new ArrayList();
        JsonHttpClient httpClient = new JsonHttpClient();
        if(couponActivity.loadingFlag == 1)
        {
	        JSONObject json = new JSONObject();
	        try 
	        {
	        	// The endpoint is the concatenation of two string resources; request or JSON
	        	// errors jump to the catch below.
	        	json = httpClient.request(couponActivity.getResources().getString(R.string.jr) + couponActivity.getResources().getString(R.string.getcouponsl), "POST", nameValuePairs);
	        	status = json.getString("status").toString();

	        	// Only status "11" touches the list; any other status keeps whatever coupons were
	        	// loaded before.
	        	if(status.equals("11"))
	        	{
	        		JSONArray arr = json.getJSONArray("parameters");
	        		// Clearing first makes the list reflect one response instead of growing on
	        		// each load. Because parsing follows the clear, a missing key partway through
	        		// leaves the list holding only the rows parsed so far.
	        		CouponActivity.coupons.clear();
	        		for(int i = 0; i < arr.length(); i++) 
	    			{
	    				JSONObject jobj = arr.getJSONObject(i);
	    				String couponimgapp = jobj.getString("coupon_img_app");
	    				String coupon_id = jobj.getString("coupon_id");
	    				String vendor_name = jobj.getString("vendor_name");
	    				String long_desc = jobj.getString("long_description");
	    				String coupon_title = jobj.getString("coupon_title");
	    				String vendor_id = jobj.getString("vendor_id");
	    				String short_desc = jobj.getString("short_description");
	    				String coupon_user_price = jobj.getString("coupon_user_price");
	    				String coupon_price = jobj.getString("coupon_price");
	    				String coupon_category_id = jobj.getString("coupon_category_id");	    				
	    				// The response carries a relative image value, which is turned into a full
	    				// URL by prefixing the coupon image base resource.
	    				String coupon_img_app = couponActivity.getResources().getString(R.string.getcouponsimagesl)+couponimgapp;
	    				CouponActivity.coupons.add(new LanleNixWebserviceResponse(vendor_name, vendor_id, coupon_id, coupon_title, long_desc, coupon_img_app, short_desc, coupon_price, coupon_user_price, coupon_category_id));
	    			}
	    		}
	        	
	    	}
	        catch (Exception e) 
	        {	
	            e.printStackTrace();
	        } 
		}
        else if(couponActivity.loadingFlag == 2)
        {
        	nameValuePairs.clear();
        	// The only parameter is the stored uid, or "" if none is stored. Its key is built from
        	// two string resources.
        	nameValuePairs.add(new BasicNameValuePair(couponActivity.getResources().getString(R.string.prefixpara) + couponActivity.getResources().getString(R.string.puid), couponActivity.prefs.getString("uid","")));
	        JSONObject json = new JSONObject();
	        try 
	        {
	        	json = httpClient.request(couponActivity.getResources().getString(R.string.jr) + couponActivity.getResources().getString(R.string.prefixl) + couponActivity.getResources().getString(R.string.userwalletl), "POST", nameValuePairs);
	        	status = json.getString("status").toString();
	        	Log.d("status", status);
	        	// Preferences are written only for status "45"; otherwise values from an earlier
	        	// run stay in place, and showResult still acts on them.
	        	if(status.equals("45"))
	        	{	 
	        		JSONObject obj = json.getJSONObject("parameters");
        			String amount = obj.getString("amount");
        			String block_status = obj.getString("block_status");
        			String is_debit = obj.getString("is_debit");
        			String is_netbanking = obj.getString("is_netbanking");
        			String is_credit = obj.getString("is_credit");
        			String verified = obj.getString("verified");
        			String verified_email = obj.getString("verified_email");
        			String password_change_status = obj.getString("password_change_status");
        			
        			// All eight values go through one editor and a synchronous commit, so
        			// showResult can read them as soon as it runs on the UI thread.
        			couponActivity.prefsEditor = couponActivity.prefs.edit();
        			couponActivity.prefsEditor.putString("cash_wallet_amount", amount);
        			couponActivity.prefsEditor.putString("block_status", block_status);
        			couponActivity.prefsEditor.putString("is_debit", is_debit);
        			couponActivity.prefsEditor.putString("is_netbanking", is_netbanking);
        			couponActivity.prefsEditor.putString("is_credit", is_credit);
        			couponActivity.prefsEditor.putString("user_verified", verified);
        			couponActivity.prefsEditor.putString("verified_mail", verified_email);
        			couponActivity.prefsEditor.putString("password_change_status", password_change_status);
        			couponActivity.prefsEditor.commit();
	        	}
	        }
	        catch (Exception e) 
	        {	
	            e.printStackTrace();
	        } 
        }
		return null;
	}
	
	/**
	 * The result argument is always null and is ignored; every decision here comes from status and
	 * preferences.
	 */
	protected void showResult(String result) 
	{    
		// The progress dialog is dismissed before any adapter is set or activity is started, so it
		// does not stay over the result.
		if(progressDialog.isShowing()) 
		{
			progressDialog.dismiss();
		}
		if(couponActivity.loadingFlag == 1)
        {
			if("11".equals(status))
        	{
				// A fresh adapter is built over the static list on each successful load; it
				// replaces the previous one on the list view.
				couponActivity.couponAdapter = new CouponListAdapter2(couponActivity, R.layout.coupon_list_item, CouponActivity.coupons);
				couponActivity.couponListView.setAdapter(couponActivity.couponAdapter);
        	}
        }
		else if(couponActivity.loadingFlag == 2)
        {
			// The order of checks sets the priority: password change status "0" first, then
			// unverified email "0", then the wallet balance.
			if(couponActivity.prefs.getString("password_change_status","").equals("0"))
			{
				Intent changepwdintent = new Intent(couponActivity, ChangePassword.class);
				// cash_wallet_amount must parse as an integer; an empty or decimal value makes
				// parseInt throw on the UI thread. For example, "120" gives netpayamt "0", while
				// "0" gives netpayamt equal to the balance.
				if(Integer.parseInt(couponActivity.prefs.getString("cash_wallet_amount", ""))>0)
				{
					couponActivity.prefsEditor = couponActivity.prefs.edit();
					// Both branches store selectedBonus as couponpayamt and reset walletpayamt,
					// payfromwallet and couentered to "0" and wallet_amt_enter to empty. They
					// differ only in netpayamt.
					couponActivity.prefsEditor.putString("netpayamt", "0");
					couponActivity.prefsEditor.putString("walletpayamt", "0");
					couponActivity.prefsEditor.putString("couponpayamt", String.valueOf(CouponActivity.selectedBonus));
					couponActivity.prefsEditor.putString("payfromwallet", "0");
					couponActivity.prefsEditor.putString("wallet_amt_enter", "");
					couponActivity.prefsEditor.putString("couentered", "0");
					couponActivity.prefsEditor.commit();
				}
				else
				{
					couponActivity.prefsEditor = couponActivity.prefs.edit();
					couponActivity.prefsEditor.putString("netpayamt", String.valueOf(couponActivity.balance));
					couponActivity.prefsEditor.putString("walletpayamt", "0");
					couponActivity.prefsEditor.putString("couponpayamt", String.valueOf(CouponActivity.selectedBonus));
					couponActivity.prefsEditor.putString("payfromwallet", "0");
					couponActivity.prefsEditor.putString("wallet_amt_enter", "");
					couponActivity.prefsEditor.putString("couentered", "0");
					couponActivity.prefsEditor.commit();
				}
				// Started after the commit, so the opened screen sees the reset payment values.
				couponActivity.startActivity(changepwdintent);
			}
			else if(couponActivity.prefs.getString("verified_mail","").equals("0"))
			{
				Intent emailverificationintent = new Intent(couponActivity, EmailVerification.class);
				if(Integer.parseInt(couponActivity.prefs.getString("cash_wallet_amount", ""))>0)
				{
					couponActivity.prefsEditor = couponActivity.prefs.edit();
					couponActivity.prefsEditor.putString("netpayamt", "0");
					couponActivity.prefsEditor.putString("walletpayamt", "0");
					couponActivity.prefsEditor.putString("couponpayamt", String.valueOf(CouponActivity.selectedBonus));
					couponActivity.prefsEditor.putString("payfromwallet", "0");
					couponActivity.prefsEditor.putString("wallet_amt_enter", "");
					couponActivity.prefsEditor.putString("couentered", "0");
					couponActivity.prefsEditor.commit();
				}
				else
				{
					couponActivity.prefsEditor = couponActivity.prefs.edit();
					couponActivity.prefsEditor.putString("netpayamt", String.valueOf(couponActivity.balance));
					couponActivity.prefsEditor.putString("walletpayamt", "0");
					couponActivity.prefsEditor.putString("couponpayamt", String.valueOf(CouponActivity.selectedBonus));
					couponActivity.prefsEditor.putString("payfromwallet", "0");
					couponActivity.prefsEditor.putString("wallet_amt_enter", "");
					couponActivity.prefsEditor.putString("couentered", "0");
					couponActivity.prefsEditor.commit();
				}
				couponActivity.startActivity(emailverificationintent);
			}
			else
			{
				// With no account step pending, a positive wallet opens PayFromWalet. Zero or a
				// negative amount opens Payment_Options, with the whole balance as the net
				// payment.
				if(Integer.parseInt(couponActivity.prefs.getString("cash_wallet_amount", ""))>0)
				{
					Intent payfromwallet = new Intent(couponActivity, PayFromWalet.class);
					couponActivity.prefsEditor = couponActivity.prefs.edit();
					couponActivity.prefsEditor.putString("netpayamt", "0");
					couponActivity.prefsEditor.putString("walletpayamt", "0");
					couponActivity.prefsEditor.putString("couponpayamt", String.valueOf(CouponActivity.selectedBonus));
					couponActivity.prefsEditor.putString("payfromwallet", "0");
					couponActivity.prefsEditor.putString("wallet_amt_enter", "");
					couponActivity.prefsEditor.putString("couentered", "0");
					couponActivity.prefsEditor.commit();
					couponActivity.startActivity(payfromwallet);
				}
				else
				{
					Intent payoptionsintent = new Intent(couponActivity, Payment_Options.class);
					couponActivity.prefsEditor = couponActivity.prefs.edit();
					couponActivity.prefsEditor.putString("netpayamt", String.valueOf(couponActivity.balance));
					couponActivity.prefsEditor.putString("walletpayamt", "0");
					couponActivity.prefsEditor.putString("couponpayamt", String.valueOf(CouponActivity.selectedBonus));
					couponActivity.prefsEditor.putString("payfromwallet", "0");
					couponActivity.prefsEditor.putString("wallet_amt_enter", "");
					couponActivity.prefsEditor.putString("couentered", "0");
					couponActivity.prefsEditor.commit();
					couponActivity.startActivity(payoptionsintent);
				}
			}
        }
	}

	@Override
	protected Object doInBackground(Object... params) {
		// The cast needs execute to receive a String[] as its argument array, as with execute(new
		// String[0]). A call with no arguments builds an Object[], and the cast throws
		// ClassCastException.
		return fetchData((String[])params);
	}

	@Override
	protected void onPostExecute(Object result) {
		 showResult((String)result);
	}

	@Override
	protected void onPreExecute() {
		// Both cancel routes are disabled, so the dialog stays until showResult dismisses it.
		progressDialog.setCancelable(false);	        
        progressDialog.setMessage("Processing...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
	}
}
