package com.lanlenix;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.webkit.WebView;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * The payment gateway page: posts the payment saved in the preferences, with the card number handed in the
 * intent, to the backend's payment page and shows it; the page reports its result through the "Android"
 * JavaScript interface.
 */
public class PaymentProcessPage extends Activity {
	WebView webView;
	ProgressDialog progressDialog;
	Handler handler;
	SharedPreferences prefs;
	SharedPreferences.Editor editor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.paymentprocesspage);

		prefs = getSharedPreferences("LanleNixWebserviceResponse", Context.MODE_PRIVATE);
		handler = new Handler();
		progressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
		progressDialog.setMessage("Processing...\n"
				+ "Transferring data, do not press back button "
				+ "or close the application.");

		webView = (WebView) findViewById(R.id.payment_webview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new PaymentWebViewClient(this));
		webView.addJavascriptInterface(new PaymentJsBridge(this, this), "Android");

		// the number and amount of the recharge being paid, by service: 1 mobile, 2 DTH, 3 datacard
		String serviceId = prefs.getString("service_id", "");
		String rechargeNumber = "";
		String rechargeAmount = "";
		if (serviceId.equals("1")) {
			rechargeNumber = prefs.getString("mrc_number", "");
			rechargeAmount = prefs.getString("mrc_amt", "");
		} else if (serviceId.equals("2")) {
			rechargeNumber = prefs.getString("drc_number", "");
			rechargeAmount = prefs.getString("drc_amt", "");
		} else if (serviceId.equals("3")) {
			rechargeNumber = prefs.getString("dcrc_number", "");
			rechargeAmount = prefs.getString("dcrc_amt", "");
		}
		String deviceId = null;
		try {
			deviceId = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		} catch (SecurityException e) {
			// without the phone-state permission the device id stays unset
		}

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("user_id", prefs.getString("uid", "")));
		params.add(new BasicNameValuePair("category", prefs.getString("category", "")));
		params.add(new BasicNameValuePair("subcategory", prefs.getString("subcategory", "")));
		params.add(new BasicNameValuePair("cardNumber", getIntent().getStringExtra("cardNumber")));
		params.add(new BasicNameValuePair("expiryDate", prefs.getString("expiryDate", "")));
		params.add(new BasicNameValuePair("issueBank", prefs.getString("issueBank", "")));
		params.add(new BasicNameValuePair("netpayamt", prefs.getString("netpayamt", "")));
		params.add(new BasicNameValuePair("walletpayamt", prefs.getString("walletpayamt", "")));
		params.add(new BasicNameValuePair("payfromwallet", prefs.getString("payfromwallet", "")));
		params.add(new BasicNameValuePair("enterdwallet", prefs.getString("enterdwallet", "")));
		params.add(new BasicNameValuePair("wallet_amt_enter", prefs.getString("wallet_amt_enter", "")));
		params.add(new BasicNameValuePair("service_id", serviceId));
		params.add(new BasicNameValuePair("recharge_number", rechargeNumber));
		params.add(new BasicNameValuePair("recharge_amount", rechargeAmount));
		params.add(new BasicNameValuePair("operator_id", prefs.getString("operator_id", "")));
		params.add(new BasicNameValuePair("operator_name", prefs.getString("operator_name", "")));
		params.add(new BasicNameValuePair("circle_id", prefs.getString("circle_id", "")));
		params.add(new BasicNameValuePair("circle_name", prefs.getString("circle_name", "")));
		params.add(new BasicNameValuePair("coupon_data", prefs.getString("coupon_data", "")));
		params.add(new BasicNameValuePair("couponpayamt", prefs.getString("couponpayamt", "")));
		params.add(new BasicNameValuePair("promocode", prefs.getString("promocode", "")));
		params.add(new BasicNameValuePair("promocode_amt", prefs.getString("promocode_amt", "")));
		params.add(new BasicNameValuePair("device_id", deviceId));
		params.add(new BasicNameValuePair("radiofs", prefs.getString("radiofs", "")));

		// url-encoded form body, as the backend's other requests send it
		String postData = "";
		try {
			postData = JsonHttpClient.formBody(params);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		webView.postUrl(getString(R.string.jr) + getString(R.string.prefixl) + getString(R.string.paymentpagel),
				postData.getBytes());
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AlertDialog.Builder ab = new AlertDialog.Builder(this);
			ab.setTitle("Payment");
			ab.setMessage("Do you want to cancel this transaction?");
			ab.setPositiveButton("Yes", new ExitPaymentDialogListener(this, ab));
			ab.setNegativeButton("No", new NoOpListenerA(this));
			ab.show();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onBackPressed() {
		AlertDialog.Builder ab = new AlertDialog.Builder(this);
		ab.setTitle("Payment");
		ab.setMessage("Do you want to cancel this transaction?");
		ab.setPositiveButton("Yes", new ExitToMainListener(this));
		ab.setNegativeButton("No", new NoOpListenerB(this));
		ab.show();
	}
}
