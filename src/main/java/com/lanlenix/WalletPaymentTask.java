/*
 * Runs the wallet payment request for a PayFromWalet page and reports the result in a dialog.
 * onPreExecute shows a non-cancelable progress dialog on the UI thread. doInBackground calls
 * requestPayment on a worker thread, and onPostExecute calls showPaymentResult back on the UI
 * thread. The two steps share the status and message fields: the request writes them and the
 * result step reads them. showPaymentResult shows a toast when status is null, or a dialog for six
 * status strings whose OK listeners open OrderhistoryActivity.
 */
package com.lanlenix;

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

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * Every generic type is String; the result passed on is always null, and showPaymentResult does
 * not read its argument.
 */
class WalletPaymentTask extends AsyncTask<String, String, String> { // Async Task

    /**
     * The page whose resources give the URL, whose suCoupnBuff is sent and which hosts the result
     * dialogs; the listeners reach it as task.walletPage.
     */
    final PayFromWalet walletPage;
    /**
     * Context for the progress dialog and the failure toast, passed in as an Activity.
     */
    private Context context;
    // Progress Dialog
    private ProgressDialog progressDialog;


    public WalletPaymentTask(PayFromWalet payFromWallet,Activity context) {
        walletPage = payFromWallet;
        Log.i("1", "Called");

        this.context = context;
        // Built once per task; onPreExecute shows it and showPaymentResult dismisses it.
        progressDialog = new ProgressDialog(this.context,ProgressDialog.THEME_HOLO_LIGHT);
    }
    /**
     * Written on the worker thread by requestPayment and read in showPaymentResult; AsyncTask
     * makes background writes visible to onPostExecute. Stays null if the request or the status
     * lookup fails.
     */
    String status;
    /**
     * Body text for the result dialog; it stays null if reading it failed after status was set,
     * and the dialog then gets null as its text.
     */
    String message;
    /**
     * Sends suCoupnBuff as the single "params" field to a URL joined from three string
     * resources. Always returns null; the outcome is passed on through status and message.
     */
    protected String requestPayment(String... args) {

    	List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
    	JsonHttpClient jsonParser = new JsonHttpClient();
    	JSONObject json = new JSONObject();

    	try {

    		params.clear();

    		// A null suCoupnBuff throws here and is caught below, leaving status null.
    		params.add(new BasicNameValuePair("params",walletPage.suCoupnBuff.toString()));

    		// The URL is the plain concatenation of the jr, prefixl and proceedwallet strings,
    		// with nothing inserted between them.
    		json = jsonParser.makeHttpRequest(walletPage.getResources().getString(R.string.jr)+walletPage.getResources().getString(R.string.prefixl)+walletPage.getResources().getString(R.string.proceedwallet), "POST", params);
    		Log.d("params",params.toString());
    		Log.d("json",json.toString());
    		// getString throws if the key is missing; that skips the message read, and both fields
    		// stay null.
    		status = json.getString("status").toString();
    		Log.d("wstatus",status);

    		message = json.getString("message");
    		Log.d("Regmsg",message);

    	} catch (Exception e) {
    		// Any failure is only printed; showPaymentResult then finds status still null and
    		// shows the connection toast.
    		e.printStackTrace();
    	}
    	return null;
    }
    // After Completing background task Dismiss the progress dialog
    protected void showPaymentResult(String args) {
    	// The progress dialog is closed first on every path, including the failure toast and
    	// unmatched statuses.
    	if (progressDialog.isShowing()) {
    		// Dismiss the progress dialog
    		progressDialog.dismiss();
    	}
    	// the request failed before a status was read
    	if (status == null) {
    		Toast.makeText(context, "Could not complete the payment request. Please check your connection and try again.", Toast.LENGTH_LONG).show();
    		return;
    	}
    	// Status strings are compared exactly. "33" is the only one titled "Payment", while 34,
    	// 47, 35, 31 and 70 get "Recharge". A status such as "5" matches none, so after the
    	// progress dialog closes nothing more is shown.
    	if (status.equals("33")) {

			// walletPage is the dialog's context. Back and outside taps cannot dismiss the dialog,
			// so only its OK listener closes it.
			final Dialog dialog1 = new Dialog(walletPage);
			dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog1.setContentView(R.layout.customdialogbox);
			dialog1.setCancelable(false);
			dialog1.setCanceledOnTouchOutside(false);

			TextView errtitle = (TextView) dialog1
					.findViewById(R.id.err_title);

			TextView errtext = (TextView) dialog1
					.findViewById(R.id.err_text);

			Typeface typeface = Typeface.createFromAsset(walletPage.getAssets(), "DroidSans.ttf");
			errtitle.setTypeface(typeface);
			errtext.setTypeface(typeface);
			errtitle.setText("Payment");
			errtext.setText(message);

			Button btn = (Button) dialog1.findViewById(R.id.ok_button);
			// WalletPaymentTask.this is passed so the listener can reach walletPage after the task
			// has finished.
			btn.setOnClickListener(new WalletResultOrderHistoryListener33(WalletPaymentTask.this,dialog1));
			dialog1.show();

			// Each matched branch returns, so at most one dialog appears per task.
			return;
		}
		else if(status.equals("34")) {
			final Dialog dialog1 = new Dialog(walletPage);
			dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog1.setContentView(R.layout.customdialogbox);
			dialog1.setCancelable(false);
			dialog1.setCanceledOnTouchOutside(false);

			TextView errtitle = (TextView) dialog1
					.findViewById(R.id.err_title);

			TextView errtext = (TextView) dialog1
					.findViewById(R.id.err_text);

			Typeface typeface = Typeface.createFromAsset(walletPage.getAssets(), "DroidSans.ttf");
			errtitle.setTypeface(typeface);
			errtext.setTypeface(typeface);
			errtitle.setText("Recharge");
			errtext.setText(message);

			Button btn = (Button) dialog1.findViewById(R.id.ok_button);
			btn.setOnClickListener(new WalletResultOrderHistoryListener34(WalletPaymentTask.this,dialog1));
			dialog1.show();

			return;
		}
		else if(status.equals("47")) {
			final Dialog dialog1 = new Dialog(walletPage);
			dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog1.setContentView(R.layout.customdialogbox);
			dialog1.setCancelable(false);
			dialog1.setCanceledOnTouchOutside(false);

			TextView errtitle = (TextView) dialog1
					.findViewById(R.id.err_title);

			TextView errtext = (TextView) dialog1
					.findViewById(R.id.err_text);

			Typeface typeface = Typeface.createFromAsset(walletPage.getAssets(), "DroidSans.ttf");
			errtitle.setTypeface(typeface);
			errtext.setTypeface(typeface);
			errtitle.setText("Recharge");
			errtext.setText(message);

			Button btn = (Button) dialog1.findViewById(R.id.ok_button);
			btn.setOnClickListener(new WalletResultOrderHistoryListener47(WalletPaymentTask.this,dialog1));
			dialog1.show();

			return;
		}
		else if(status.equals("35")) {
			final Dialog dialog1 = new Dialog(walletPage);
			dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog1.setContentView(R.layout.customdialogbox);
			dialog1.setCancelable(false);
			dialog1.setCanceledOnTouchOutside(false);

			TextView errtitle = (TextView) dialog1
					.findViewById(R.id.err_title);

			TextView errtext = (TextView) dialog1
					.findViewById(R.id.err_text);

			Typeface typeface = Typeface.createFromAsset(walletPage.getAssets(), "DroidSans.ttf");
			errtitle.setTypeface(typeface);
			errtext.setTypeface(typeface);
			errtitle.setText("Recharge");
			errtext.setText(message);

			Button btn = (Button) dialog1.findViewById(R.id.ok_button);
			btn.setOnClickListener(new WalletResultOrderHistoryListener35(WalletPaymentTask.this,dialog1));
			dialog1.show();

			return;
		}
		else if(status.equals("31")) {
			final Dialog dialog1 = new Dialog(walletPage);
			dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog1.setContentView(R.layout.customdialogbox);
			dialog1.setCancelable(false);
			dialog1.setCanceledOnTouchOutside(false);

			TextView errtitle = (TextView) dialog1
					.findViewById(R.id.err_title);

			TextView errtext = (TextView) dialog1
					.findViewById(R.id.err_text);

			Typeface typeface = Typeface.createFromAsset(walletPage.getAssets(), "DroidSans.ttf");
			errtitle.setTypeface(typeface);
			errtext.setTypeface(typeface);
			errtitle.setText("Recharge");
			errtext.setText(message);

			Button btn = (Button) dialog1.findViewById(R.id.ok_button);
			btn.setOnClickListener(new WalletResultOrderHistoryListener31(WalletPaymentTask.this,dialog1));
			dialog1.show();


			return;
		}
		else if(status.equals("70")) {
			final Dialog dialog1 = new Dialog(walletPage);
			dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog1.setContentView(R.layout.customdialogbox);
			dialog1.setCanceledOnTouchOutside(false);
			dialog1.setCancelable(false);
			TextView errtitle = (TextView) dialog1
					.findViewById(R.id.err_title);

			TextView errtext = (TextView) dialog1
					.findViewById(R.id.err_text);

			Typeface typeface = Typeface.createFromAsset(walletPage.getAssets(), "DroidSans.ttf");
			errtitle.setTypeface(typeface);
			errtext.setTypeface(typeface);
			errtitle.setText("Recharge");
			errtext.setText(message);

			Button btn = (Button) dialog1.findViewById(R.id.ok_button);
			btn.setOnClickListener(new WalletResultOrderHistoryListener70(WalletPaymentTask.this,dialog1));
			dialog1.show();

		}

    }
	/**
     * Before starting background thread
     * Show Progress Bar Dialog
     * */
    @Override
    protected void onPreExecute() {
    	// Back and outside taps cannot close the progress dialog while the request runs; only
    	// showPaymentResult dismisses it.
    	progressDialog.setCancelable(false);
    	progressDialog.setCanceledOnTouchOutside(false);
    	progressDialog.setMessage("Processing...\nTransferring data, do not press back button or close the application.");
    	progressDialog.show();
    }
	@Override
	protected String doInBackground(String... args) {
		// Runs off the UI thread, so the network request does not block the page.
		return requestPayment(args);
	}

	@Override
	protected void onPostExecute(String args1) {
		// Runs on the UI thread after doInBackground, where the dialog and toast calls are
		// allowed.
		showPaymentResult(args1);

	}

}
