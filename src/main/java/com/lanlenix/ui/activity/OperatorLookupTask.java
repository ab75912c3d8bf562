/*
 * Runs a web request off the UI thread for MobileRechargeActivity, chosen by its requestType. Type
 * 1 looks up the operator and circle of the typed number, and type 2 fetches tariff plans for the
 * activity's current operatorId and circleId. fetchData writes what it parses into the activity's
 * fields and into this task's status, tariffStatus, title and message. showResult reads those on
 * the UI thread to update the operator display, open TarrifPlan_Mobile or show one of three
 * dialogs built on customdialogbox. A type 2 request depends on operatorId and circleId being set
 * earlier, for example by a type 1 lookup that succeeded.
 */
package com.lanlenix.ui.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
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

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
class OperatorLookupTask extends AsyncTask {
    final MobileRechargeActivity activity;
    private Context context;
    private ProgressDialog progressDialog;
    /**
     * message and title are filled only by a "55" lookup reply; showResult uses them as the body
     * and header of its dialog.
     */
    String message;
    String title;
    /**
     * status holds the lookup reply and tariffStatus the tariff reply. Each stays null when its
     * request throws before the status is read, and showResult then only dismisses the progress
     * dialog.
     */
    String status;
    String tariffStatus;

    public OperatorLookupTask(MobileRechargeActivity activity, Activity context) {
        this.activity = activity;
        Log.i("1", "Called");
        this.context = context;
        progressDialog = new ProgressDialog(activity, AlertDialog.THEME_HOLO_LIGHT);
    }

    @Override
    protected void onPreExecute() {
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("Processing...");
        progressDialog.show();
    }

    protected String fetchData(String... args) {

        List<NameValuePair> parameters = new ArrayList<NameValuePair>();
        JsonHttpClient client = new JsonHttpClient();
        // requestType is read here and again in showResult, so it must keep its value until the
        // task finishes. Any other value sends no request.
        if (activity.requestType == 1) {
            // For Operator Lookup
            activity.mobileNumber = activity.mobileNumberField.getText().toString();
            Log.d("mobile", activity.mobileNumber);
            parameters.clear();
            parameters.add(new BasicNameValuePair("mobile", activity.mobileNumber));
            JSONObject json = new JSONObject();
            try {
                json = client.makeHttpRequest(activity.getResources().getString(R.string.jr) + activity.getResources().getString(R.string.getoperatrl), "POST", parameters);
                status = json.getString("status").toString();
                if (status.equals("7")) {
                    json.getString("message");
                    JSONObject params1 = json.getJSONObject("parameters");
                    activity.operatorId = params1.getString("operator_id");
                    activity.circleId = params1.getString("circle_id");
                    activity.operatorName = params1.getString("operator_name");

                    // This is a linear search of the parallel circleIds and circleNames arrays.
                    // The loop does not stop at a match, so the last match wins. With no match,
                    // circleName keeps its previous value, and that value is still saved below.
                    for (int i = 0; i < activity.circleIds.length; i++) {
                        if (activity.circleIds[i].equals(activity.circleId)) {
                            activity.circleName = activity.circleNames[i];
                        }
                    }
                    // commit writes the preferences synchronously, here on the background thread.
                    activity.prefsEditor = activity.prefs.edit();
                    activity.prefsEditor.putString("circle_id", activity.circleId);
                    activity.prefsEditor.putString("circle_name", activity.circleName);
                    activity.prefsEditor.commit();
                } else if (status.equals("55")) {
                    message = json.getString("message");
                    JSONObject params = json.getJSONObject("parameters");
                    title = params.getString("title");

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (activity.requestType == 2) {
            // for tariff Plan

            parameters.clear();
            parameters.add(new BasicNameValuePair("operator_id", activity.operatorId));
            parameters.add(new BasicNameValuePair("circle_id", activity.circleId));
            try {
                JSONObject json1 = new JSONObject();
                json1 = client.makeHttpRequest(activity.getResources().getString(R.string.jr) + activity.getResources().getString(R.string.gettariffmobilel), "POST", parameters);
                tariffStatus = json1.getString("status");
                // The list is cleared before the status is checked, so a "10" or any other reply
                // leaves it empty. An exception before this point leaves the old plans in place.
                activity.tariffList.clear();

                if (tariffStatus.equals("9")) {

                    JSONObject params = json1.getJSONObject("parameters");
                    JSONArray tariffs = params.getJSONArray("tariff_plans");

                    for (int i = 0; i < tariffs.length(); i++) {
                        JSONObject tariff = tariffs.getJSONObject(i);

                        // Each plan passes through the activity's sortOrder, talktime, amount,
                        // validity and description fields, so after the loop those fields hold the
                        // last plan's values.
                        activity.sortOrder = tariff.getString("sort_order");
                        activity.talktime = tariff.getString("talktime");
                        activity.amount = tariff.getString("amount");
                        activity.validity = tariff.getString("validity");
                        activity.description = tariff.getString("description");
                        Log.d("tarif size", activity.sortOrder);

                        LanleNixWebserviceResponse obj = new LanleNixWebserviceResponse(
                                activity.sortOrder, activity.amount, activity.talktime,
                                activity.validity, activity.description);
                        activity.tariffList.add(obj);


                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The result is always null; everything reaches showResult through shared fields.
        return null;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return fetchData((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {

        showResult((String) result);
    }

    protected void showResult(String result) {


        // The progress dialog is closed first on every path, including when no status was set.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (activity.requestType == 1) {
            if ("7".equals(status)) {
                // operatorIds and operatorImages are parallel arrays: the index of the matching id
                // picks the logo, so operatorImages needs an entry for every index of operatorIds.
                for (int i = 0; i < activity.operatorIds.length; i++) {
                    if (activity.operatorIds[i].equals(activity.operatorId)) {

                        activity.operatorImage.setImageResource(activity.operatorImages[i]);
                        activity.operatorNameView.setText(activity.operatorName);
                        // Hiding the group resets planType to "1", but only if the group is
                        // currently shown; otherwise planType keeps its earlier value.
                        if (activity.rechargeTypeGroup.isShown()) {
                            activity.rechargeTypeGroup.setVisibility(View.GONE);
                            activity.planType = "1";
                        }
                    }
                    // operators 8, 18 and 3 show the recharge type options
                    if (activity.operatorId.equals("8") || activity.operatorId.equals("18") || activity.operatorId.equals("3")) {
                        activity.rechargeTypeGroup.setVisibility(View.VISIBLE);
                        activity.planType = "2";
                    }
                }
                Log.d("radio", activity.planType);
            } else if ("8".equals(status)) {

                // The button handler, AircelResetListener, dismisses this dialog and fills in a
                // default operator.
                final Dialog dialog1 = new Dialog(activity);
                dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog1.setContentView(R.layout.customdialogbox);
                TextView header = (TextView) dialog1
                        .findViewById(R.id.err_title);
                TextView body = (TextView) dialog1
                        .findViewById(R.id.err_text);

                // createFromAsset needs DroidSans.ttf in the app's assets, and the font is loaded
                // again for each dialog.
                Typeface tf = Typeface.createFromAsset(
                        activity.getAssets(), "DroidSans.ttf");
                header.setTypeface(tf);
                body.setTypeface(tf);
                header.setText("Get Operator");

                body.setText("New mobile number series. Series not found in database. Please select operator and circle");
                Button dialogButton = (Button) dialog1
                        .findViewById(R.id.ok_button);
                dialogButton.setOnClickListener(new AircelResetListener(this, dialog1));
                dialog1.show();
            } else if ("55".equals(status)) {

                final Dialog dialog2 = new Dialog(activity);
                dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog2.setContentView(R.layout.customdialogbox);
                // Only this dialog ignores back presses and outside taps; its OK button starts
                // MainActivity.
                dialog2.setCancelable(false);
                dialog2.setCanceledOnTouchOutside(false);
                TextView header = (TextView) dialog2
                        .findViewById(R.id.err_title);
                TextView body = (TextView) dialog2
                        .findViewById(R.id.err_text);

                Typeface tf = Typeface.createFromAsset(
                        activity.getAssets(), "DroidSans.ttf");
                header.setTypeface(tf);
                body.setTypeface(tf);
                header.setText(title);

                body.setText(message);
                Button dialogButton = (Button) dialog2
                        .findViewById(R.id.ok_button);
                dialogButton.setOnClickListener(new MainActivityOpenListener(this));
                dialog2.show();
            }
        } else if (activity.requestType == 2) {
            if ("9".equals(tariffStatus)) {
                // On "9", the displayed operator name is saved under operator_name, and the plan
                // list is passed as the tariflist extra.
                Intent in = new Intent(activity, TarrifPlan_Mobile.class);
                activity.prefsEditor = activity.prefs.edit();
                activity.prefsEditor.putString("operator_name", activity.operatorNameView.getText()
                        .toString());
                activity.prefsEditor.commit();
                in.putExtra("tariflist", activity.tariffList);
                activity.startActivity(in);

            } else if ("10".equals(tariffStatus)) {

                // Status "10" shows a fixed not-found dialog whose button only dismisses it. Any
                // other tariff status shows nothing.
                final Dialog dialog1 = new Dialog(activity);
                dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog1.setContentView(R.layout.customdialogbox);
                TextView header = (TextView) dialog1
                        .findViewById(R.id.err_title);
                TextView body = (TextView) dialog1
                        .findViewById(R.id.err_text);

                Typeface tf = Typeface.createFromAsset(
                        activity.getAssets(), "DroidSans.ttf");
                header.setTypeface(tf);
                body.setTypeface(tf);
                header.setText("Get TariffPlan");

                body.setText("Tariff plan not found in the particular operator and circle");
                Button dialogButton = (Button) dialog1
                        .findViewById(R.id.ok_button);
                dialogButton.setOnClickListener(new TariffDismissListener(this, dialog1));
                dialog1.show();

            }

        }

    }

}
