/*
 * Runs one of three POST requests to a JSON web service on a background thread, picked by the
 * activity's requestType: 1 looks up the operator and circle for the typed mobile number, 2
 * fetches tariff plans for the current operator and circle, and 3 adds a miss call user.
 * requestData reads its inputs from the shared AddNewMissCallUserActivity and writes parsed values
 * back into it, keeping response codes in this task's own fields. showResult then reads those
 * fields on the UI thread to update views, open the plan screen or show a dialog. Each dialog's
 * button goes to a listener that holds this task.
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
import android.view.View;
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

/**
 * Raw AsyncTask, so params and result are plain Objects; the result is always null and every
 * outcome travels through fields.
 */
class OperatorLookupTask2 extends AsyncTask {

	private ProgressDialog progressDialog;
	private Context context;

	/**
	 * Filled by requestData and read by showResult; status is shared by request types 1 and 3. If
	 * the request throws before a code is read, the code stays null and showResult matches no
	 * branch.
	 */
	String status, tariffStatus, title, message, addUserMessage;

	/**
	 * Package-visible so the dialog listeners can reach the activity's views through their owner
	 * task.
	 */
	final AddNewMissCallUserActivity activity;

	/**
	 * The progress dialog is built on activity2, while all request inputs and outputs go through
	 * _activity.
	 */
	public OperatorLookupTask2(AddNewMissCallUserActivity _activity,
			Activity activity2) {
		Log.i("1", "Called");

		activity = _activity;
		this.context = activity2;
		progressDialog = new ProgressDialog(context,
				ProgressDialog.THEME_HOLO_LIGHT);
	}

	/**
	 * Runs on the background thread via doInBackground and ignores its arguments. Network and JSON
	 * failures are caught and only printed, leaving fields as they were.
	 */
	protected String requestData(String... string) {

		List<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>();
		JsonHttpClient jsonParser = new JsonHttpClient();

		if (activity.requestType == 1) {
			// look up operator and circle for the entered mobile number
			activity.mobileNumber = activity.numberField.getText().toString();
			Log.d("mobile", activity.mobileNumber);
			nameValuePairs.clear();
			nameValuePairs.add(new BasicNameValuePair("mobile", activity.mobileNumber));
			try {
				JSONObject json1 = new JSONObject();
				// URL is the jr string resource followed by the endpoint resource.
				json1 = jsonParser.makeHttpRequest(activity.getResources()
						.getString(R.string.jr)
						+ activity.getResources().getString(R.string.getoperatrl),
						"POST", nameValuePairs);
				status = json1.getString("status").toString();
				// Only status 7 is parsed for operator and circle; the values go straight into the
				// activity for showResult and later requests.
				if (status.equals("7")) {
					json1.getString("message");
					JSONObject parameters = json1.getJSONObject("parameters");
					activity.operatorId = parameters.getString("operator_id");
					activity.circleId = parameters.getString("circle_id");
					activity.operatorName = parameters.getString("operator_name");

					// Maps the circle id to a name by index in the parallel circleIds/circleNames
					// arrays; the last match wins, and with no match circleName keeps its previous
					// value.
					for (int t = 0; t < activity.circleIds.length; t++) {
						if (activity.circleIds[t].equals(activity.circleId)) {
							activity.circleName = activity.circleNames[t];
						}
					}

					// Persists the circle in prefs; commit writes synchronously, here on the
					// background thread.
					activity.editor = activity.prefs.edit();
					activity.editor.putString("circle_id", activity.circleId);
					activity.editor.putString("circle_name", activity.circleName);
					activity.editor.commit();
				} else if (status.equals("55")) {
					message = json1.getString("message");
					JSONObject parameters = json1.getJSONObject("parameters");
					title = parameters.getString("title");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		else if (activity.requestType == 2) {
			// fetch tariff plans for the selected operator and circle
			nameValuePairs.clear();
			nameValuePairs.add(new BasicNameValuePair("operator_id",
					activity.operatorId));
			nameValuePairs.add(new BasicNameValuePair("circle_id", activity.circleId));

			try {
				JSONObject json2 = new JSONObject();
				json2 = jsonParser.makeHttpRequest(activity.getResources().getString(R.string.jr)
						+ activity.getResources().getString(R.string.gettariffmobilel),
						"POST", nameValuePairs);
				tariffStatus = json2.getString("status");
				// Cleared once the status is read, whatever it is, so a non-9 answer leaves an
				// empty list rather than earlier plans.
				activity.tariffList.clear();
				if (tariffStatus.equals("9")) {
					JSONObject parameters2 = json2.getJSONObject("parameters");
					JSONArray tarriflist = parameters2
							.getJSONArray("tariff_plans");
					for (int k = 0; k < tarriflist.length(); k++) {

						JSONObject json_plans = tarriflist.getJSONObject(k);

						// Each plan passes through the activity's plan fields before being packed,
						// so afterwards those fields hold the last plan in the array.
						activity.planSortOrder = json_plans.getString("sort_order");
						activity.planTalktime = json_plans.getString("talktime");
						activity.planAmount = json_plans.getString("amount");
						activity.planValidity = json_plans.getString("validity");
						activity.planDescription = json_plans.getString("description");

						Log.d("tarif size", activity.planSortOrder);
						activity.tariffList.add(new LanleNixWebserviceResponse(
								activity.planSortOrder, activity.planAmount,
								activity.planTalktime, activity.planValidity,
								activity.planDescription));
					}

				}
			}

			catch (Exception e) {
				e.printStackTrace();
			}

		} else if (activity.requestType == 3) {
			// register a new miss call user
			nameValuePairs.clear();
			// Sent as an empty string if uid was never stored.
			nameValuePairs.add(new BasicNameValuePair("user_id", activity.prefs
					.getString("uid", "")));
			nameValuePairs.add(new BasicNameValuePair("recharge_number",
					activity.numberField.getText().toString()));
			nameValuePairs.add(new BasicNameValuePair("recharge_amount",
					activity.amountField.getText().toString()));
			// Uses operatorId as SubmitClickListener set it from the operator name on screen, so the
			// operator the user picked is what gets sent.
			nameValuePairs.add(new BasicNameValuePair("operator_id",
					activity.operatorId));
			nameValuePairs.add(new BasicNameValuePair("circle_id", activity.circleId));
			nameValuePairs.add(new BasicNameValuePair("shortname",
					activity.shortNameEditText.getText().toString()));
			nameValuePairs.add(new BasicNameValuePair("recharge_limit",
					activity.rechargeLimitEditText.getText().toString()));
			try {
				JSONObject json1 = new JSONObject();

				json1 = jsonParser.makeHttpRequest(activity.getResources().getString(R.string.jr)
						+ activity.getResources().getString(R.string.addmisscallnol),
						"POST", nameValuePairs);
				status = json1.getString("status");
				addUserMessage = json1.getString("message");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// onPostExecute forwards this null, and showResult does not use it.
		return null;

	}

	protected void showResult(String string) {
		// Dismissed first so the progress dialog from onPreExecute is gone whichever branch
		// follows.
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		if (activity.requestType == 1) {
			if ("7".equals(status)) {
				// In each pass a matching id sets the logo and name and hides the radio group,
				// then the 8/18/3 check shows it again with circleType 1. For example, operatorId
				// 3 ends with the group visible even after its match hid it.
				for (int i = 0; i < activity.operatorIds.length; i++) {
					if (activity.operatorIds[i].equals(activity.operatorId)) {
						activity.operatorImage.setImageResource(activity.operatorImages[i]);
						activity.operatorText.setText(activity.operatorName);
						if (activity.radioGroup.isShown()) {
							activity.radioGroup.setVisibility(View.GONE);
							activity.circleType = "";
						}
					}
					if (activity.operatorId.equals("8") || activity.operatorId.equals("18")
							|| activity.operatorId.equals("3")) {
						activity.radioGroup.setVisibility(View.VISIBLE);
						activity.circleType = "1";
					}

				}
				Log.d("radio", activity.circleType);

			} else if ("8".equals(status)) {
				// Status 8 brings no parsed fields, so the dialog text is fixed and its button
				// hands over to ResetOperatorClickListener.
				final Dialog dialog = new Dialog(activity);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.customdialogbox);
				TextView text, textnote;
				text = (TextView) dialog.findViewById(R.id.err_title);
				textnote = (TextView) dialog.findViewById(R.id.err_text);
				Typeface tf = Typeface.createFromAsset(activity.getAssets(),
						"DroidSans.ttf");
				text.setTypeface(tf);
				textnote.setTypeface(tf);

				text.setText("Get Operator");
				textnote.setText("New mobile number series. Series not found in database. Please select operator and circle");
				Button bt = (Button) dialog.findViewById(R.id.ok_button);
				bt.setOnClickListener(new ResetOperatorClickListener(this,
						dialog));

				dialog.show();

			} else if ("55".equals(status)) {
				// This dialog alone ignores back and outside touches, so its button, leading to
				// MainNavigationListener, is the only way out.
				final Dialog dialog = new Dialog(activity);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.customdialogbox);
				dialog.setCancelable(false);
				dialog.setCanceledOnTouchOutside(false);
				TextView text, textnote;
				text = (TextView) dialog.findViewById(R.id.err_title);
				textnote = (TextView) dialog.findViewById(R.id.err_text);
				Typeface tf = Typeface.createFromAsset(activity.getAssets(),
						"DroidSans.ttf");
				text.setTypeface(tf);
				textnote.setTypeface(tf);

				text.setText(title);
				textnote.setText(message);
				Button bt = (Button) dialog.findViewById(R.id.ok_button);
				bt.setOnClickListener(new MainNavigationListener(this));

				dialog.show();

			}

		} else if (activity.requestType == 2) {
			if ("9".equals(tariffStatus)) {

				// The stored operator name is the label currently on screen, not the operatorName
				// field.
				Intent i = new Intent(activity, TarrifPlan_Mobile.class);
				activity.editor = activity.prefs.edit();
				activity.editor.putString("operator_name", activity.operatorText.getText()
						.toString());
				activity.editor.commit();
				i.putExtra("tariflist", activity.tariffList);
				activity.startActivity(i);

			} else if ("10".equals(tariffStatus)) {

				// No plans dialog; tariffList is already empty from the clear in requestData.
				final Dialog dialog = new Dialog(activity);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.customdialogbox);
				TextView text, textnote;
				text = (TextView) dialog.findViewById(R.id.err_title);
				textnote = (TextView) dialog.findViewById(R.id.err_text);
				Typeface tf = Typeface.createFromAsset(activity.getAssets(),
						"DroidSans.ttf");
				text.setTypeface(tf);
				textnote.setTypeface(tf);

				text.setText("Get TariffPlan");
				textnote.setText("Tariff plan not found in the particular operator and circle");
				Button bt = (Button) dialog.findViewById(R.id.ok_button);
				bt.setOnClickListener(new TariffNotFoundOkListener(this, dialog));

				dialog.show();

			}

		} else if (activity.requestType == 3) {
			// Statuses 62 and 61 both show the server message and differ only in the button's
			// listener.
			if ("62".equals(status)) {

				final Dialog dialog = new Dialog(activity);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.customdialogbox);
				TextView text, textnote;
				text = (TextView) dialog.findViewById(R.id.err_title);
				textnote = (TextView) dialog.findViewById(R.id.err_text);
				Typeface tf = Typeface.createFromAsset(activity.getAssets(),
						"DroidSans.ttf");
				text.setTypeface(tf);
				textnote.setTypeface(tf);

				text.setText("ADD NEW USER");
				textnote.setText(addUserMessage);
				Button bt = (Button) dialog.findViewById(R.id.ok_button);
				bt.setOnClickListener(new AddUserErrorOkListener(this, dialog));

				dialog.show();

			} else if ("61".equals(status)) {

				final Dialog dialog = new Dialog(activity);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.customdialogbox);
				TextView text, textnote;
				text = (TextView) dialog.findViewById(R.id.err_title);
				textnote = (TextView) dialog.findViewById(R.id.err_text);
				Typeface tf = Typeface.createFromAsset(activity.getAssets(),
						"DroidSans.ttf");
				text.setTypeface(tf);
				textnote.setTypeface(tf);

				text.setText("ADD NEW USER");
				textnote.setText(addUserMessage);
				Button bt = (Button) dialog.findViewById(R.id.ok_button);
				bt.setOnClickListener(new UserLimitOkListener(this, dialog));

				dialog.show();

			}
		}

	}

	@Override
	protected Object doInBackground(Object[] params) {
		// Hands the params to requestData, which ignores them.
		return requestData((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		// Runs on the UI thread after doInBackground, which is why all view updates live in
		// showResult.
		showResult((String) result);
	}

	@Override
	protected void onPreExecute() {
		// Non-cancellable so the screen stays blocked while the request runs; showResult dismisses
		// it.
		progressDialog.setCancelable(false);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setMessage("Processing...");
		progressDialog.show();

	}
}
