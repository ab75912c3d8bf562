/*
 * Runs the wallet history request for CashwalletHistoryActivity off the UI thread. onPreExecute
 * shows a non-cancelable progress dialog. doInBackground posts the stored uid and, on status "16",
 * rebuilds activity.walletEntries from the response's parameters array. onPostExecute hides the
 * dialog and either binds a new CashWalletHistoryAdapter or shows emptytxt, depending on the
 * status. The status field is the only link between the background and UI halves.
 */
package com.lanlenix.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.lanlenix.CashWalletHistoryAdapter;
import com.lanlenix.JsonHttpClient;
import com.lanlenix.R;
import com.lanlenix.model.webserviceobjects.LanleNixWebserviceResponse;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads the wallet transaction list for the stored uid into activity.walletEntries and binds it to
 * walletlist.
 */
class HistoryFetchTask extends AsyncTask<String, Integer, String> {
    final CashwalletHistoryActivity activity;
    private ProgressDialog progressDialog;
    private Context context;

    /**
     * Set on the worker thread and read in updateHistoryView. It stays null when the request
     * throws before assignment.
     */
    String status;

    public HistoryFetchTask(CashwalletHistoryActivity activitySelector, Activity context) {
        activity=activitySelector;
        Log.i("1","Called");
        this.context = context;
        progressDialog = new ProgressDialog(this.context, ProgressDialog.THEME_HOLO_LIGHT);
    }

    /**
     * Always returns null. Results travel through status and activity.walletEntries instead.
     */
    protected String fetchWalletHistory(String... params) {
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        JsonHttpClient client = new JsonHttpClient();

        JSONObject statusObject;

        nameValuePairs.clear();
        // The parameter name is the prefixpara and puid resources joined together, and its value
        // is the stored uid.
        nameValuePairs.add(new BasicNameValuePair
                (activity.getResources().getString(R.string.prefixpara)+activity.getResources().getString(R.string.puid),
                        activity.prefs.getString("uid", "")));

        statusObject = new JSONObject();
        try {
            // The endpoint is the jr, prefixl and wallet_historyl resources joined in that order.
            statusObject=client.makeHttpRequest(
                    activity.getResources().getString(R.string.jr) +
                            activity.getResources().getString(R.string.prefixl) +
                            activity.getResources().getString(R.string.wallet_historyl),
                    "POST", nameValuePairs);
            status=statusObject.getString("status").toString();
            if (status.equals("16")) {
                JSONArray parametersArray = statusObject.getJSONArray("parameters");


                // The list is cleared only on status "16", so a repeat run replaces the entries
                // rather than appending. On other statuses the previous entries stay.
                activity.walletEntries.clear();

                // Each array element becomes one entry, in array order. An empty array leaves the
                // list empty.
                for (int i=0; i<parametersArray.length(); i++) {
                    JSONObject parametersObject=parametersArray.getJSONObject(i);

                    String amount=parametersObject.getString("amount");
                    String orderDay=parametersObject.getString("OrderDay");
                    String description=parametersObject.getString("description");
                    String transactionType=parametersObject.getString("transaction_type");
                    String orderNo=parametersObject.getString("order_no");
                    // Joins OrderYear and OrderTime with one space. OrderDay and OrderMonth are
                    // kept as separate values.
                    String orderDate=parametersObject.getString("OrderYear")+ " "+ parametersObject.getString("OrderTime");
                    String usedAmount=parametersObject.getString("used_amount");
                    String orderMonth=parametersObject.getString("OrderMonth");

                    LanleNixWebserviceResponse walletEntry=new LanleNixWebserviceResponse(amount, orderDay, description, transactionType, orderNo, orderDate, usedAmount, orderMonth);
                    // If a later element lacks a key, getString throws, the loop ends and the
                    // entries already added remain.
                    activity.walletEntries.add(walletEntry);
                }
            }
        } catch (Exception e) {
            // Failures are printed and swallowed, and status keeps whatever value was set before
            // the exception.
            e.printStackTrace();
        }
        return null;
    }

    protected void updateHistoryView(String result) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // "16" builds a fresh adapter over the list. "17" shows emptytxt instead. Any other
        // status, or null, leaves the list view unchanged.
        if ("16".equals(status)) {
            // The adapter is built on the UI thread over the same list the worker thread filled.
            CashWalletHistoryAdapter walletAdapter=new CashWalletHistoryAdapter(activity, R.layout.cashwallethistory_listview, activity.walletEntries);
            activity.walletlist.setAdapter(walletAdapter);
        }
        else if ("17".equals(status)) {
            // emptytxt is both made visible and registered as the list's empty view.
            activity.emptytxt.setVisibility(View.VISIBLE);
            activity.walletlist.setEmptyView(activity.emptytxt);
        }
    }

    @Override
    protected String doInBackground(String... params) {
        return fetchWalletHistory(params);
    }

    @Override
    protected void onPostExecute(String result) {
        updateHistoryView(result);
    }

    @Override
    protected void onPreExecute() {
        // Back and outside touches cannot close the dialog, so it stays until updateHistoryView
        // dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("Processing...");
        progressDialog.show();
    }
}
