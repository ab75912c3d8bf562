/*
 * Fetches the wallet balance for CashwalletActivity off the UI thread. onPreExecute shows a
 * non-cancelable progress dialog. doInBackground posts the stored uid to a URL built from string
 * resources. On status "45" it stores the amount in activity.serverMessage and saves the amount
 * plus the block and payment flags in shared preferences. onPostExecute hides the dialog and, for
 * the same status, writes the amount into cashbal.
 */
package com.lanlenix.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.lanlenix.JsonHttpClient;
import com.lanlenix.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * Fetches the wallet balance for the stored uid and shows it in cashbal.
 */
class BalanceFetchTask extends AsyncTask<String, Integer, String> {
    final CashwalletActivity activity;
    private ProgressDialog progressDialog;
    private Context context;

    /**
     * Written by fetchWalletBalance on the worker thread and read afterwards by updateBalanceView.
     * It stays null if the request throws before the assignment.
     */
    String status;

    public BalanceFetchTask(CashwalletActivity activitySelector, Activity context){
        activity=activitySelector;
        this.context = context;
        // The dialog is built once here, so onPreExecute and updateBalanceView act on the same
        // instance.
        progressDialog = new ProgressDialog(this.context, ProgressDialog.THEME_HOLO_LIGHT);

    }

    /**
     * Always returns null. The outcome reaches the UI thread through status and the activity's
     * fields instead.
     */
    protected String fetchWalletBalance(String... params) {
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        JsonHttpClient client = new JsonHttpClient();

        JSONObject statusObject;

        nameValuePairs.clear();
        // The parameter name is the prefixpara and puid resources joined together. Its value is
        // the stored uid, or the default when none is saved.
        nameValuePairs.add(new BasicNameValuePair
                (activity.getResources().getString(R.string.prefixpara)+activity.getResources().getString(R.string.puid),
                        activity.prefs.getString("uid", "")));

        statusObject = new JSONObject();
        try {
            // The endpoint is the jr, prefixl and userwalletl resources joined in that order.
            statusObject=client.makeHttpRequest(
                    activity.getResources().getString(R.string.jr) +
                            activity.getResources().getString(R.string.prefixl) +
                            activity.getResources().getString(R.string.userwalletl),
                    "POST", nameValuePairs);
            status=statusObject.getString("status").toString();
            // Any status other than "45" leaves serverMessage and the preferences unchanged.
            if (status.equals("45")) {
                JSONObject parametersObject = statusObject.getJSONObject("parameters");

                activity.serverMessage = parametersObject.getString("amount");
                String blockStatus=parametersObject.getString("block_status");
                String isDebit=parametersObject.getString("is_debit");
                String isNetbanking=parametersObject.getString("is_netbanking");
                String isCredit=parametersObject.getString("is_credit");

                activity.prefsEditor=activity.prefs.edit();
                activity.prefsEditor.putString("cash_wallet_amount",activity.serverMessage);
                activity.prefsEditor.putString("block_status",blockStatus);
                activity.prefsEditor.putString("is_debit",isDebit);
                activity.prefsEditor.putString("is_netbanking",isNetbanking);
                activity.prefsEditor.putString("is_credit",isCredit);
                activity.prefsEditor.commit();
            }
        } catch (Exception e) {
            // Any failure, from the request or from a missing JSON key, is printed and swallowed.
            // Because the preference edit comes after all the reads, a missing key means none of
            // these keys are written.
            e.printStackTrace();
        }
        return null;
    }

    protected void updateBalanceView(String result) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // The constant comes first, so a null status from a failed request simply skips the
        // update.
        if ("45".equals(status)) {
            // Prefixes the amount with the rupee sign, so "250" shows as "₹ 250".
            activity.cashbal.setText("\u20B9 " + activity.serverMessage);
        }
    }

    @Override
    protected String doInBackground(String... params) {
        return fetchWalletBalance(params);
    }

    @Override
    protected void onPostExecute(String result) {
        updateBalanceView(result);
    }

    @Override
    protected void onPreExecute() {
        // Back and outside touches cannot close the dialog, so it stays until updateBalanceView
        // dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("Processing...");
        progressDialog.show();
    }
}
