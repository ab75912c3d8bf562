/*
 * Runs one of three quick-recharge web calls, chosen by activity.fetchMode: 1 loads saved entries
 * into activity.items, 2 posts a short name for a number, and 3 deletes an entry. onPreExecute
 * shows a progress dialog, then doInBackground calls performRequest, which stores the server's
 * status code in the status field and returns null. onPostExecute passes control to showResult,
 * which reads status and fetchMode again to update the screen. fetchMode must therefore stay the
 * same from execute until the task finishes.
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
import android.widget.Button;
import android.widget.TextView;

import com.lanlenix.JsonHttpClient;
import com.lanlenix.R;
import com.lanlenix.model.webserviceobjects.LanleNixWebserviceResponse;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

class QuickRechargeTask extends AsyncTask {
    /**
     * Stays null when no status is read, such as after a network error or an unhandled fetchMode;
     * showResult then only dismisses the progress dialog.
     */
    String status;
    final QuickrechargeActivity activity;
    private Context context;
    private ProgressDialog progressDialog;

    /**
     * host becomes the dialog context. Callers pass the same activity for both arguments.
     */
    public QuickRechargeTask(QuickrechargeActivity activity, Activity host) {
        super();
        this.activity = activity;
        Log.i("1", "Called");
        context = host;
        // Built here, so each task instance owns one progress dialog; an AsyncTask can only be
        // executed once anyway.
        progressDialog = new ProgressDialog(context, ProgressDialog.THEME_HOLO_LIGHT);
    }

    protected String performRequest(String... params) {
        // Raw list of form fields sent in the POST body.
        ArrayList requestParams = new ArrayList();
        JsonHttpClient client = new JsonHttpClient();
        String shortName;
        if (activity.fetchMode == 1) {
            requestParams.clear();
            // A missing "uid" preference is sent as an empty user_id rather than stopping the
            // request.
            requestParams.add(new BasicNameValuePair("user_id", activity.prefs.getString("uid", "")));
            // qctype chooses which list the server returns, and it also chooses the parsing branch
            // below.
            requestParams.add(new BasicNameValuePair("transType", activity.prefs.getString("qctype", "")));
            Log.d("transtype", activity.prefs.getString("qctype", ""));
            JSONObject response = new JSONObject();
            try {
                // Each URL is the base string resource jr followed by an endpoint resource.
                response = client.request(activity.getResources().getString(R.string.jr) + activity.getResources().getString(R.string.quickrechargel), "POST", requestParams);
                // A response without "status" makes getString throw, which the catch below
                // absorbs.
                status = response.getString("status").toString();
                String snid;
                // Items are parsed only for "36"; for "37" the list is left untouched.
                if (status.equals("36")) {
                    JSONArray parameters = response.getJSONArray("parameters");
                    // Cleared before refilling, so a reload replaces the old entries instead of
                    // appending to them.
                    activity.items.clear();
                    int index = 0;

                    while (index < parameters.length()) {
                        // The type is tested per element. Mobile entries also carry circle and
                        // circle_id, keep operator_id as text, and use the eleven-argument
                        // constructor.
                        if ("mobile".equals(activity.prefs.getString("qctype", ""))) {
                            JSONObject item = parameters.getJSONObject(index);
                            snid = item.getString("snid");
                            shortName = item.getString("shortname");
                            String rechargeNumber = item.getString("recharge_number");
                            String operatorId = item.getString("operator_id");
                            String opName = item.getString("opname");
                            String circle = item.getString("circle");
                            String circleId = item.getString("circle_id");
                            String firstValue = item.getString("firstvalue");
                            String secondValue = item.getString("secondvalue");
                            String thirdValue = item.getString("thirdvalue");
                            String rechargeAmount = item.getString("recharge_amount");
                            activity.items.add(new LanleNixWebserviceResponse(snid, shortName, rechargeNumber, operatorId, opName, circle, circleId, firstValue, secondValue, thirdValue, rechargeAmount));
                            Log.d("thisb", "" + rechargeNumber);
                        } else if ("datacard".equals(activity.prefs.getString("qctype", ""))) {
                            JSONObject item = parameters.getJSONObject(index);
                            snid = item.getString("snid");
                            shortName = item.getString("shortname");
                            String rechargeNumber = item.getString("recharge_number");
                            int operatorId = Integer.parseInt(item.getString("operator_id"));
                            String opName = item.getString("opname");
                            String firstValue = item.getString("firstvalue");
                            String secondValue = item.getString("secondvalue");
                            String thirdValue = item.getString("thirdvalue");
                            String rechargeAmount = item.getString("recharge_amount");
                            activity.items.add(new LanleNixWebserviceResponse(snid, shortName, rechargeNumber, operatorId, opName, firstValue, secondValue, thirdValue, rechargeAmount));
                        } else {
                            JSONObject item = parameters.getJSONObject(index);
                            snid = item.getString("snid");
                            shortName = item.getString("shortname");
                            String rechargeNumber = item.getString("recharge_number");
                            int operatorId = Integer.parseInt(item.getString("operator_id"));
                            String opName = item.getString("opname");
                            String firstValue = item.getString("firstvalue");
                            String secondValue = item.getString("secondvalue");
                            String thirdValue = item.getString("thirdvalue");
                            String rechargeAmount = item.getString("recharge_amount");
                            activity.items.add(new LanleNixWebserviceResponse(snid, shortName, rechargeNumber, operatorId, opName, firstValue, secondValue, thirdValue, rechargeAmount));
                            Log.d("checking", "" + activity.items);
                        }

                        ++index;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ArrayList deleteParams;
            if (activity.fetchMode == 2) {
                requestParams.clear();
                requestParams.add(new BasicNameValuePair("user_id", activity.prefs.getString("uid", "")));
                // The short name comes from spareName, set by QuickRechargeSubmitListener, and the
                // number comes from editName.
                requestParams.add(new BasicNameValuePair("shortname", activity.spareName));
                requestParams.add(new BasicNameValuePair("number", activity.editName));
                JSONObject response = new JSONObject();
                try {
                    response = client.request(activity.getResources().getString(R.string.jr) + activity.getResources().getString(R.string.qshortnamel), "POST", requestParams);
                    // showResult treats "38" as success for this mode.
                    status = response.getString("status").toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                if (activity.fetchMode == 3) {
                    requestParams.clear();
                    // Compared with the four-letter text "null", not a null reference. In that
                    // case snid is left out and only user_id and number are sent.
                    if (activity.selectedCircle.equals("null")) {
                        requestParams.add(new BasicNameValuePair("user_id", activity.prefs.getString("uid", "")));
                        requestParams.add(new BasicNameValuePair("number", activity.selectedName));
                        Log.d("string", "thisg" + activity.selectedCircle + activity.selectedName + activity.prefs.getString("uid", ""));
                    } else {
                        requestParams.add(new BasicNameValuePair("user_id", activity.prefs.getString("uid", "")));
                        requestParams.add(new BasicNameValuePair("snid", activity.selectedCircle));
                        requestParams.add(new BasicNameValuePair("number", activity.selectedName));
                        Log.d("string", "thisg" + activity.selectedCircle + activity.selectedName + activity.prefs.getString("uid", ""));
                    }

                    // deleteParams is the same list object, not a copy.
                    deleteParams = requestParams;
                    JSONObject response = new JSONObject();

                    try {
                        // Deletes use their own endpoint, delquickrchargemobl.
                        response = client.request(activity.getResources().getString(R.string.jr) + activity.getResources().getString(R.string.delquickrchargemobl), "POST", (List) deleteParams);
                        status = response.getString("status").toString();
                        Log.d("string", "thisq" + status);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.d("string", "thisq" + e);
                    }
                }
            }
        }

        // Always null; the outcome travels through the status field instead.
        return null;
    }

    protected void showResult(String result) {
        // Dismissed first, whatever the mode or status.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (activity.fetchMode == 1) {
            if ("36".equals(status))     //如果抓取到的状态码表示快速充值列表获取成功
            {
                //显示抓取到的快速充值列表
                activity.listView.setAdapter(activity.adapter);
            } else if ("37".equals(status))  //如果抓取到的状态码表示当前无快速列表
            {
                //显示无快速充值列表的提示
                activity.emptyText.setVisibility(View.VISIBLE);
                // The list then shows emptyText whenever its adapter has no rows.
                activity.listView.setEmptyView(activity.emptyText);
            }
        } else if (activity.fetchMode == 2) {
            if ("38".equals(status)) {
                // Opens a new QuickrechargeActivity on top of the current one without finishing
                // it.
                activity.startActivity(new Intent(activity, QuickrechargeActivity.class));
            }
        } else if (activity.fetchMode == 3) {
            // Only "46" gets a response; any other delete status shows nothing beyond closing the
            // progress dialog.
            if ("46".equals(status)) {
                Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.customdialogbox);
                TextView titleView = (TextView) dialog.findViewById(R.id.err_title);
                TextView messageView = (TextView) dialog.findViewById(R.id.err_text);
                Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "DroidSans.ttf");
                titleView.setTypeface(typeface);
                messageView.setTypeface(typeface);
                titleView.setText("Quick Recharge");
                messageView.setText("QuickRecharge Row Deleted Successfully.");
                ((Button) dialog.findViewById(R.id.ok_button)).setOnClickListener(new RestartActivityClickListener(this, dialog));
                dialog.show();
            }
        }
    }

    protected Object doInBackground(Object[] params) {
        // Callers pass execute(new String[0]), so the varargs array really is a String[] and this
        // cast holds.
        return this.performRequest((String[]) params);
    }

    protected void onPostExecute(Object result) {
        // result is always null here; showResult relies on status instead.
        this.showResult((String) result);
    }

    protected void onPreExecute() {
        // Outside touches cannot close it, but it stays cancelable with Back, which closes only
        // the dialog and not the task.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("Processing...");
        progressDialog.show();
    }
}
