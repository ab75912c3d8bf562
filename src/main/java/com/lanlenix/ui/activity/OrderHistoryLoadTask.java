/*
 * Fetches the order history for the stored user id off the main thread and shows it in the
 * activity's list. onPreExecute shows a modal progress dialog. doInBackground posts the id, parses
 * the reply into activity.orders and saves the reply status in a field. onPostExecute, back on the
 * UI thread, hides the dialog and picks what to show from that status. The list, empty-text view
 * and order collection all belong to the activity, so the task needs a live OrderhistoryActivity
 * with prefs, orders, orderList and emptyText already set.
 */
package com.lanlenix.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.lanlenix.JsonHttpClient;
import com.lanlenix.OrderHistoryAdapter;
import com.lanlenix.R;
import com.lanlenix.model.webserviceobjects.LanleNixWebserviceResponse;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

class OrderHistoryLoadTask extends AsyncTask<String, Object, String> {
    /**
     * Status from the last reply, written in doInBackground and read in onPostExecute. It stays
     * null if the request throws before it is set, and then onPostExecute does nothing beyond
     * hiding the dialog.
     */
    String status;
    final OrderhistoryActivity activity;
    private Context context;
    private ProgressDialog progressDialog;
    public OrderHistoryLoadTask(OrderhistoryActivity activity, Activity fromClass){
        this.activity=activity;
        Log.i("1","Called");
        context = fromClass;
        // The dialog is built on the given Activity context so onPreExecute can show it at once;
        // the settings there keep it on screen until onPostExecute.
        progressDialog = new ProgressDialog(context,ProgressDialog.THEME_HOLO_LIGHT);

    }
    @Override
    protected String doInBackground(final String... values) {
        final List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        final JsonHttpClient client = new JsonHttpClient();
        nameValuePairs.clear();
        // The user id comes from the activity's preferences under "uid"; if the key is missing, an
        // empty value is sent.
        nameValuePairs.add(new BasicNameValuePair("user_id", activity.prefs.getString("uid", "")));

        JSONObject json=new JSONObject();
        try {
            // The full URL is two string resources joined together; any network or JSON failure
            // here jumps straight to the catch below.
            json= client.makeHttpRequest(activity.getResources().getString(R.string.jr)+activity.getResources().getString(R.string.orderhistryl), "POST", nameValuePairs);
            status = json.getString("status").toString();

            // Only status "12" rebuilds the order list; any other status leaves activity.orders as
            // it was.
            if (status.equals("12"))
            {
                final JSONArray parameters=json.getJSONArray("parameters");
                // Clearing first means a repeated load replaces the old orders instead of
                // appending duplicates.
                activity.orders.clear();
                for (int i = 0; i < parameters.length(); i++)
                {

                    // Each element must carry all twelve keys read below, because getString throws
                    // on a missing one; that ends the loop and keeps only the orders added so far.
                    final JSONObject orderjson = parameters.getJSONObject(i);
                    final String recharge_number = orderjson.getString("recharge_number");
                    final String order_no = orderjson.getString("order_no");
                    final String recharge_amount = orderjson.getString("recharge_amount");
                    final String circle_id = orderjson.getString("circle_id");
                    final String operatore_id = orderjson.getString("operator_id");
                    final String operatorname = orderjson.getString("operator_name");
                    final String dateadd = orderjson.getString("date_added");
                    final String recharge_status = orderjson.getString("recharge_status");
                    final String service_id = orderjson.getString("service_id");
                    final String transaction_type = orderjson.getString("transaction_type");
                    final String payment_options = orderjson.getString("payment_options");
                    final String platform_used = orderjson.getString("platform_used");

                    // Arguments go to the constructor in the same order the fields are read from
                    // the element.
                    activity.orders.add( new LanleNixWebserviceResponse(recharge_number,order_no
                            ,recharge_amount,circle_id,operatore_id,operatorname,dateadd,
                            recharge_status,service_id,transaction_type,payment_options,platform_used));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // onPostExecute ignores this value and works from status and activity.orders instead.
        return null;
    }


    @Override
    protected void onPreExecute() {
        // Not cancelable by back press or outside touch, so the user waits until the reply is
        // handled.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("Processing...");
        progressDialog.show();
    }


    @Override
    protected void onPostExecute(final String result) {


        // The check keeps dismiss from running on a dialog that is no longer showing.
        if(progressDialog.isShowing()){
            progressDialog.dismiss();
        }

        // Comparing from the literal side means a null status, left by a failed request, does not
        // throw.
        if ("12".equals(status)) {

            // A reply with status "12" and an empty parameters array lands here, so the empty text
            // is shown instead of an empty adapter.
            if(activity.orders.isEmpty())
            {
                activity.emptyText.setVisibility(View.VISIBLE);
                activity.orderList.setEmptyView(activity.emptyText);
            }
            else {
                // A new adapter is built on each successful load and bound to the activity's list
                // view.
                OrderHistoryAdapter adapter = new OrderHistoryAdapter(activity,
                        R.layout.orderhistory_listviewadapter, activity.orders);
                activity.orderList.setAdapter(adapter);
            }

        }


        else if ("13".equals(status))
        {
            // Status "13" shows the same empty text as an empty result; any other status leaves
            // the list untouched.
            activity.emptyText.setVisibility(View.VISIBLE);
            activity.orderList.setEmptyView(activity.emptyText);
        }



    }


}
