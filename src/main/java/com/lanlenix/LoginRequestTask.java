/*
 * Checks a promo code against the server and reacts to the reply on the wallet payment screen. The
 * constructor prepares a progress dialog that onPreExecute shows. doInBackground posts the code,
 * user id, recharge amount and device id, and keeps status, message, type and amount in fields.
 * onPostExecute then reads those fields on the UI thread and opens a dialog chosen by status:
 * statuses 39 to 43 and 100 show the server message, while 44 stores the code in preferences,
 * locks the promo input and shows the terms. The dialog listeners reach back to the screen through
 * this task.
 */
package com.lanlenix;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * Raw AsyncTask, so parameters and result are plain Objects; the result is always null and the
 * outcome travels only through the fields below.
 */
class LoginRequestTask extends AsyncTask {

	/**
	 * Stays null if the request or parsing throws before the status is read, which onPostExecute
	 * checks before anything else.
	 */
	String status;
	/**
	 * Only assigned when status is "44"; TermsAcceptListener reads it again when the terms dialog
	 * is closed.
	 */
	String type;
	String message;
	/**
	 * Only assigned when status is "44" and type is "recharge"; kept as the server's string and
	 * parsed to an int later.
	 */
	String amount;
	/**
	 * The payment screen, which supplies the request inputs and receives the promo results and UI
	 * changes.
	 */
	final PayFromWalet payFromWallet;

	public LoginRequestTask(PayFromWalet payFromWallet, Activity activity){

		this.payFromWallet = payFromWallet;

		Log.i("1","Called");

		// context is assigned before the ProgressDialog is built because the dialog is created
		// with it.
		context = activity;

		//Create an instance of ProgressDialog
		progressDialog = new ProgressDialog(context, ProgressDialog.THEME_HOLO_LIGHT);
	}

	private Context context;

	private ProgressDialog progressDialog;

	@Override
	protected void onPreExecute() {

		// Not cancelable by back or outside touch, so the screen stays blocked until onPostExecute
		// dismisses it.
		progressDialog.setCancelable(false);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setMessage("Processing...");
		progressDialog.show();
	}

	@Override
	protected Object doInBackground(Object[] urls) {

		List payparams = new ArrayList();

		JsonHttpClient jsonHttpClient = new JsonHttpClient();
		JSONObject jsonobj = new JSONObject();

		payparams.clear();
		// jrStatusScdUp holds the code typed into the promo field; PromoButtonClickListener sets
		// it just before calling execute.
		payparams.add(new BasicNameValuePair("promocode", payFromWallet.jrStatusScdUp));
		// If "uid" is missing from the login preferences, an empty string is sent as the user id.
		payparams.add(new BasicNameValuePair("user_id", payFromWallet.loginPref.getString("uid", "")));
		payparams.add(new BasicNameValuePair("recharge_amount", String.valueOf(payFromWallet.payamt)));
		payparams.add(new BasicNameValuePair("device_id", payFromWallet.deviceId));

		try{

			// The endpoint URL is the string resource R.string.jr followed by
			// R.string.checkpromocodel.
			jsonobj = jsonHttpClient.makeHttpRequest(payFromWallet.getResources().getString(R.string.jr) + payFromWallet.getResources().getString(R.string.checkpromocodel), "POST", (List<BasicNameValuePair>) payparams);
			status = jsonobj.getString("status").toString();
			message = jsonobj.getString("message").toString();
			// Only status "44" reads the parameters object; its terms text goes straight into
			// jrStatusUp on the screen, which the terms dialog later renders.
			if (status.equals("44")){
				JSONObject parameters = jsonobj.getJSONObject("parameters");
				payFromWallet.jrStatusUp = parameters.getString("terms");
				JSONObject promocode_data = parameters.getJSONObject("promocode_data");
				type = promocode_data.getString("type");
				if (type.equals("recharge")){
					amount = promocode_data.getString("amount");
				}
			}

		}catch (Exception e){
			// Any failure here, such as network trouble or a missing JSON key, is only printed;
			// fields assigned before the failure keep their values.
			e.printStackTrace();
		}

		return null;

	}

	@Override
	protected void onPostExecute(Object result) {

		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}

		// no status when the request failed
		if (status == null) {
			return;
		}

		// Statuses 39 to 43 and 100 each build the same non-cancelable customdialogbox titled
		// "Promocode" with the server message; they differ only in the listener on the OK button.
		if (status.equals("39")){

			final Dialog dialog = new Dialog(payFromWallet);


			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.customdialogbox);
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);

			TextView err_title = dialog.findViewById(R.id.err_title);
			TextView err_text = dialog.findViewById(R.id.err_text);
			Typeface tf = Typeface.createFromAsset(payFromWallet.getAssets(),
			                                       "DroidSans.ttf");
			err_title.setTypeface(tf);
			err_text.setTypeface(tf);
			err_title.setText("Promocode");
			err_text.setText(message);

			// The status 39 listener only closes the dialog, while the 40 to 43 and 100 listeners
			// also clear the promo field.
			Button dialogButton = dialog.findViewById(R.id.ok_button);
			// if button is clicked, close the custom dialog
			dialogButton.setOnClickListener(new PromoStatus39DismissListener(this, dialog));

			dialog.show();

		}

		else if (status.equals("40")){

			final Dialog dialog = new Dialog(payFromWallet);


			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.customdialogbox);
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);

			TextView err_title = dialog.findViewById(R.id.err_title);
			TextView err_text = dialog.findViewById(R.id.err_text);
			Typeface tf = Typeface.createFromAsset(payFromWallet.getAssets(),
			                                       "DroidSans.ttf");
			err_title.setTypeface(tf);
			err_text.setTypeface(tf);
			err_title.setText("Promocode");
			err_text.setText(message);

			Button dialogButton = dialog.findViewById(R.id.ok_button);
			// if button is clicked, close the custom dialog
			dialogButton.setOnClickListener(new PromoStatus40DismissListener(this, dialog));

			dialog.show();

		}

		else if (status.equals("41")){

			final Dialog dialog = new Dialog(payFromWallet);


			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.customdialogbox);
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);

			TextView err_title = dialog.findViewById(R.id.err_title);
			TextView err_text = dialog.findViewById(R.id.err_text);
			Typeface tf = Typeface.createFromAsset(payFromWallet.getAssets(),
			                                       "DroidSans.ttf");
			err_title.setTypeface(tf);
			err_text.setTypeface(tf);
			err_title.setText("Promocode");
			err_text.setText(message);

			Button dialogButton = dialog.findViewById(R.id.ok_button);
			// if button is clicked, close the custom dialog
			dialogButton.setOnClickListener(new PromoStatus41DismissListener(this, dialog));

			dialog.show();

		}

		else if (status.equals("42")){

			final Dialog dialog = new Dialog(payFromWallet);


			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.customdialogbox);
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);

			TextView err_title = dialog.findViewById(R.id.err_title);
			TextView err_text = dialog.findViewById(R.id.err_text);
			Typeface tf = Typeface.createFromAsset(payFromWallet.getAssets(),
			                                       "DroidSans.ttf");
			err_title.setTypeface(tf);
			err_text.setTypeface(tf);
			err_title.setText("Promocode");
			err_text.setText(message);

			Button dialogButton = dialog.findViewById(R.id.ok_button);
			// if button is clicked, close the custom dialog
			dialogButton.setOnClickListener(new PromoStatus42DismissListener(this, dialog));

			dialog.show();

		}

		else if (status.equals("43")){

			final Dialog dialog = new Dialog(payFromWallet);


			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.customdialogbox);
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);

			TextView err_title = dialog.findViewById(R.id.err_title);
			TextView err_text = dialog.findViewById(R.id.err_text);
			Typeface tf = Typeface.createFromAsset(payFromWallet.getAssets(),
			                                       "DroidSans.ttf");
			err_title.setTypeface(tf);
			err_text.setTypeface(tf);
			err_title.setText("Promocode");
			err_text.setText(message);

			Button dialogButton = dialog.findViewById(R.id.ok_button);
			// if button is clicked, close the custom dialog
			dialogButton.setOnClickListener(new PromoStatus43DismissListener(this, dialog));

			dialog.show();

		}

		else if (status.equals("44")){

			// "wallet" stores an empty promocode_amt, which sends PayButtonClickListener down its
			// no-promo-amount branch; "recharge" stores the server amount, which that listener
			// later parses as an integer.
			if (type.equals("wallet")){
				payFromWallet.editor = payFromWallet.loginPref.edit();
				payFromWallet.editor.putString("promocode", payFromWallet.jrStatusScdUp);
				payFromWallet.editor.putString("promocode_amt", "");
				payFromWallet.editor.commit();
				Log.d("promocodesingle", "");
			}

			else if (type.equals("recharge")){
				payFromWallet.editor = payFromWallet.loginPref.edit();
				payFromWallet.editor.putString("promocode", payFromWallet.jrStatusScdUp);
				payFromWallet.editor.putString("promocode_amt", amount);
				payFromWallet.editor.commit();
				Log.d("promocodemultiple", amount);
			}



			// Shown for every status 44 reply, even when type is neither "wallet" nor "recharge"
			// and nothing was stored above.
			final Dialog dialog = new Dialog(payFromWallet);


			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.termsdialogbox);
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);

			TextView err_title = dialog.findViewById(R.id.err_title);
			TextView err_text = dialog.findViewById(R.id.err_text);
			err_text.setMovementMethod(new ScrollingMovementMethod());
			Typeface tf = Typeface.createFromAsset(payFromWallet.getAssets(), "DroidSans.ttf");
			err_title.setTypeface(tf);
			err_text.setTypeface(tf);
			err_title.setText("TERMS AND CONDITIONS");
			// The terms arrive as HTML and are rendered with Html.fromHtml; the
			// ScrollingMovementMethod set above lets long terms scroll inside the text view.
			err_text.setText(message + "\n" + " \n" + Html.fromHtml(payFromWallet.jrStatusUp.toString()) + "\n" + " \n");

			// Disables the promo field and button so no further code can be entered once this one
			// has been stored.
			payFromWallet.promoCodeField.setEnabled(false);
			payFromWallet.promoCodeField.setTextColor(Color.parseColor("#d3d3d3"));
			payFromWallet.promoButton.setEnabled(false);
			payFromWallet.promoButton.setTextColor(Color.parseColor("#ffffff"));
			payFromWallet.promoButton.setBackgroundResource(R.drawable.buttonclickedstyle);

			// TermsAcceptListener applies a recharge amount to the totals only when this OK button
			// is pressed.
			Button dialogButton = dialog.findViewById(R.id.ok_button);
			// if button is clicked, close the custom dialog
			dialogButton.setOnClickListener(new TermsAcceptListener(this, dialog));

			dialog.show();

		}

		else if (status.equals("100")){

			final Dialog dialog = new Dialog(payFromWallet);


			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.customdialogbox);
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);

			TextView err_title = dialog.findViewById(R.id.err_title);
			TextView err_text = dialog.findViewById(R.id.err_text);
			Typeface tf = Typeface.createFromAsset(payFromWallet.getAssets(),
			                                       "DroidSans.ttf");
			err_title.setTypeface(tf);
			err_text.setTypeface(tf);
			err_title.setText("Promocode");
			err_text.setText(message);

			Button dialogButton = dialog.findViewById(R.id.ok_button);
			// if button is clicked, close the custom dialog
			dialogButton.setOnClickListener(new PromoStatus100DismissListener(this, dialog));

			dialog.show();

		}

	}

}
