/*
 * Sends a wallet recharge payment in the background and reports the outcome in a dialog.
 * onPreExecute shows a progress dialog that can't be cancelled. doInBackground posts order fields
 * from the Payment_Options activity and its preferences, then onPostExecute hands over to
 * showResult. Status and message travel between threads in fields, since the returned String is
 * always null. Every result dialog except the null-status one opens order history on OK.
 */
package com.lanlenix;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

class WalletPaymentTask2 extends AsyncTask<String, Integer, String> {
	/**
	 * Server status code, written on the background thread and read by showResult on the UI
	 * thread.
	 */
	String status;
	final Payment_Options options;
	/**
	 * Set only when status is "33", whose dialog shows this server text in place of a fixed one.
	 */
	String message;
	private Context context;
	/**
	 * Created in the constructor, shown by onPreExecute and dismissed at the start of showResult.
	 */
	private ProgressDialog progressDialog;

	/**
	 * options supplies resources, preferences, order fields and the context for the result
	 * dialogs; activity serves only as the progress dialog's context.
	 */
	public WalletPaymentTask2(Payment_Options options, Activity activity) {
		super();
		this.options = options;
		Log.i("1", "Called");
		context = activity;
		progressDialog = new ProgressDialog(context,
				AlertDialog.THEME_HOLO_LIGHT);

	}

	/**
	 * Builds the POST form, sends it and keeps only status, plus message for "33", from the reply.
	 * Missing preference keys are sent as empty strings.
	 */
	@SuppressWarnings("null")
	protected String sendPaymentRequest(String... params) {

		List<NameValuePair> aParams = new ArrayList<NameValuePair>();
		JSONObject jObj = new JSONObject();
		JsonHttpClient httpClient = new JsonHttpClient();
		StringBuilder url = new StringBuilder();

		try {

			aParams.clear();
			// Several form names join the prefixpara string resource to another resource, so
			// editing either changes the name the server gets. The wallet amount used is always
			// sent as "0".
			aParams.add(new BasicNameValuePair(options.getResources().getString(R.string.prefixpara)+options.getResources()
					.getString(R.string.pusingwalletamt), "0"));
			aParams.add(new BasicNameValuePair(options.getResources().getString(R.string.prefixpara)+options.getResources()
					.getString(R.string.prechargeamt), options.rechargeAmount));
			aParams.add(new BasicNameValuePair("coupon_amount", options.prefs.getString("couponpayamt", "")));
			aParams.add(new BasicNameValuePair(options.getResources().getString(R.string.prefixpara)+options.getResources()
					.getString(R.string.puid), options.prefs.getString("uid", "")));
			aParams.add(new BasicNameValuePair("user_group_id",
					options.prefs.getString("user_group_id", "")));
			aParams.add(new BasicNameValuePair("email",
					options.prefs.getString("email", "")));
			aParams.add(new BasicNameValuePair("mobile",
					options.prefs.getString("mobile", "")));
			aParams.add(new BasicNameValuePair("address",
					options.prefs.getString("address", "")));
			aParams.add(new BasicNameValuePair("city",
					options.prefs.getString("city", "")));
			aParams.add(new BasicNameValuePair("state",
					options.prefs.getString("state", "")));
			// Form names and preference keys differ in places: postal_code reads pincode,
			// display_name reads name and registered_ip reads reg_ip.
			aParams.add(new BasicNameValuePair("postal_code",
					options.prefs.getString("pincode", "")));
			aParams.add(new BasicNameValuePair("display_name",
					options.prefs.getString("name", "")));
			aParams.add(new BasicNameValuePair("registered_ip",
					options.prefs.getString("reg_ip", "")));
			aParams.add(new BasicNameValuePair("operator_id",
					options.prefs.getString("operator_id", "")));
			aParams.add(new BasicNameValuePair("operator_name",
					options.prefs.getString("operator_name", "")));
			aParams.add(new BasicNameValuePair("circle_id",
					options.prefs.getString("circle_id", "")));
			aParams.add(new BasicNameValuePair("circle_name",
					options.prefs.getString("circle_name", "")));
			// recharge_number reads recnumber; further down, recharge_fs reads radiofs and
			// using_promocode_amount reads promocode_amt.
			aParams.add(new BasicNameValuePair("recharge_number",
					options.prefs.getString("recnumber", "")));
			aParams.add(new BasicNameValuePair("service_id",
					options.prefs.getString("service_id", "")));
			aParams.add(new BasicNameValuePair("coupon_data", options.couponData));
			aParams.add(new BasicNameValuePair("promocode",
					options.prefs.getString("promocode", "")));
			aParams.add(new BasicNameValuePair("device_id", options.deviceId));
			aParams.add(new BasicNameValuePair("recharge_fs",
					options.prefs.getString("radiofs", "")));
			aParams.add(new BasicNameValuePair("using_promocode_amount",
					options.prefs.getString("promocode_amt", "")));

			// The endpoint is the jr, prefixl and proceedwallet string resources joined in that
			// order.
			url.append(options.getResources().getString(R.string.jr))
					.append(options.getResources().getString(R.string.prefixl))
					.append(options.getResources().getString(R.string.proceedwallet)).toString();

			// If the request or the JSON parse throws, the catch leaves status null, and
			// showResult then shows a fixed error dialog.
			jObj = httpClient.makeHttpRequest(url.toString(), "POST", aParams);

			// A reply without a status key also makes getString throw, so status stays null.
			status = jObj.getString("status").toString();
			

			// If reading message throws after status was set to "33", status keeps that value and
			// message stays null for the dialog.
			if (status.equals("33")) {
				message = jObj.getString("message");
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	@Override
	protected String doInBackground(String... params) {
		// Runs off the UI thread. The null it returns carries nothing; the outcome sits in status
		// and message.
		String response = sendPaymentRequest(params);
		return response;
	}

	@Override
	protected void onPostExecute(String result) {
		// AsyncTask calls this on the UI thread after doInBackground, which lets showResult build
		// dialogs.
		showResult(result);
	}

	@Override
	protected void onPreExecute() {

		// Neither back nor an outside touch closes it, so it stays up until showResult dismisses
		// it.
		progressDialog.setCancelable(false);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setMessage("Processing...\n"
				+ "Transferring data, do not press back button "
				+ "or close the application.");
		progressDialog.show();
	}

	protected void showResult(String result) {
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}

		// The constant sits on the left so a null status can't throw. The handled codes are 33,
		// 34, 47, 35, 31 and null. Any other code matches no branch, so the progress dialog closes
		// and no result dialog appears.
		if ("33".equals(status)) {
			// Every branch builds the same customdialogbox layout titled Payment, which neither
			// back nor an outside touch closes, so OK is the only way out. Branches differ only in
			// text and listener; here the text is the server's message.
			Dialog d = new Dialog(options);
			d.requestWindowFeature(Window.FEATURE_NO_TITLE);
			d.setContentView(R.layout.customdialogbox);
			d.setCancelable(false);
			d.setCanceledOnTouchOutside(false);
			TextView errtitle = (TextView) d.findViewById(R.id.err_title);
			TextView errtext = (TextView) d.findViewById(R.id.err_text);
			Typeface face = Typeface.createFromAsset(options.getAssets(),
					"DroidSans.ttf");
			errtitle.setTypeface(face);
			errtext.setTypeface(face);
			errtitle.setText("Payment");
			errtext.setText(message);
			Button buttonok = (Button) d.findViewById(R.id.ok_button);
			buttonok.setOnClickListener(new OkPaymentMessageListener(this, d));
			d.show();
		}

		else if ("34".equals(status)) {

			// "34" reports a pending recharge, handled by OkPendingListener.
			Dialog d = new Dialog(options);
			d.requestWindowFeature(Window.FEATURE_NO_TITLE);
			d.setContentView(R.layout.customdialogbox);
			d.setCancelable(false);
			d.setCanceledOnTouchOutside(false);
			TextView errtitle = (TextView) d.findViewById(R.id.err_title);
			TextView errtext = (TextView) d.findViewById(R.id.err_text);
			Typeface face = Typeface.createFromAsset(options.getAssets(),
					"DroidSans.ttf");
			errtitle.setTypeface(face);
			errtext.setTypeface(face);
			errtitle.setText("Payment");
			errtext.setText("Recharge Pending.");
			Button buttonok = (Button) d.findViewById(R.id.ok_button);
			buttonok.setOnClickListener(new OkPendingListener(this, d));
			d.show();
		} else if ("47".equals(status)) {

			// "47" reports a disabled wallet, handled by OkWalletDisabledListener.
			Dialog d = new Dialog(options);
			d.requestWindowFeature(Window.FEATURE_NO_TITLE);
			d.setContentView(R.layout.customdialogbox);
			d.setCancelable(false);
			d.setCanceledOnTouchOutside(false);
			TextView errtitle = (TextView) d.findViewById(R.id.err_title);
			TextView errtext = (TextView) d.findViewById(R.id.err_text);
			Typeface face = Typeface.createFromAsset(options.getAssets(),
					"DroidSans.ttf");
			errtitle.setTypeface(face);
			errtext.setTypeface(face);
			errtitle.setText("Payment");
			errtext.setText("Wallet is disabled.");
			Button buttonok = (Button) d.findViewById(R.id.ok_button);
			buttonok.setOnClickListener(new OkWalletDisabledListener(this, d));
			d.show();
		} else if ("35".equals(status)) {
			// "35" reports a failed recharge, handled by OkRechargeFailedListener.
			Dialog d = new Dialog(options);
			d.requestWindowFeature(Window.FEATURE_NO_TITLE);
			d.setContentView(R.layout.customdialogbox);
			d.setCancelable(false);
			d.setCanceledOnTouchOutside(false);
			TextView errtitle = (TextView) d.findViewById(R.id.err_title);
			TextView errtext = (TextView) d.findViewById(R.id.err_text);
			Typeface face = Typeface.createFromAsset(options.getAssets(),
					"DroidSans.ttf");
			errtitle.setTypeface(face);
			errtext.setTypeface(face);
			errtitle.setText("Payment");
			errtext.setText("Recharge Failed!");
			Button buttonok = (Button) d.findViewById(R.id.ok_button);
			buttonok.setOnClickListener(new OkRechargeFailedListener(this, d));
			d.show();
		} else if ("31".equals(status)) {

			// "31" reports an invalid order id, handled by OkInvalidOrderListener.
			Dialog d = new Dialog(options);
			d.requestWindowFeature(Window.FEATURE_NO_TITLE);
			d.setContentView(R.layout.customdialogbox);
			d.setCancelable(false);
			d.setCanceledOnTouchOutside(false);
			TextView errtitle = (TextView) d.findViewById(R.id.err_title);
			TextView errtext = (TextView) d.findViewById(R.id.err_text);
			Typeface face = Typeface.createFromAsset(options.getAssets(),
					"DroidSans.ttf");
			errtitle.setTypeface(face);
			errtext.setTypeface(face);
			errtitle.setText("Payment");
			errtext.setText("Invalid order id.");
			Button buttonok = (Button) d.findViewById(R.id.ok_button);
			buttonok.setOnClickListener(new OkInvalidOrderListener(this, d));
			d.show();
		} else if (status == null) {

			// d is final so the inline listener can capture it. Its OK only dismisses the dialog,
			// without opening order history.
			final Dialog d = new Dialog(options);
			d.requestWindowFeature(Window.FEATURE_NO_TITLE);
			d.setContentView(R.layout.customdialogbox);
			d.setCancelable(false);
			d.setCanceledOnTouchOutside(false);
			TextView errtitle = (TextView) d.findViewById(R.id.err_title);
			TextView errtext = (TextView) d.findViewById(R.id.err_text);
			Typeface face = Typeface.createFromAsset(options.getAssets(),
					"DroidSans.ttf");
			errtitle.setTypeface(face);
			errtext.setTypeface(face);
			errtitle.setText("Payment");
			errtext.setText("Payment status could not be confirmed. Please check your wallet before trying again.");
			Button buttonok = (Button) d.findViewById(R.id.ok_button);
			buttonok.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					d.dismiss();
				}
			});
			d.show();
		}
	}

}
