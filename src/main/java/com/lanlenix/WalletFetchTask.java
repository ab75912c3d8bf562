/*
 * Fetches the user's wallet state and then opens a payment screen. doInBackground posts the stored
 * uid, and on status "45" writes the amount and payment flags from the response into preferences.
 * onPostExecute reads cash_wallet_amount back and resets the payment keys. It then opens wallet
 * payment when that amount is positive, or payment options otherwise. Preferences carry data
 * between the two phases, and the editor used for them is a field on CartListview.
 */
package com.lanlenix;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.lanlenix.ui.activity.CouponActivity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

    class WalletFetchTask extends AsyncTask<String, Void, String> {
        /**
         * Stays null if the request or getString throws.
         */
        String status;
        private Context context;
        private ProgressDialog mDialog;
        /**
         * Supplies resources, preferences, the editor field and selectedAmount, and starts the
         * next screen.
         */
        final CartListview cartListview;

        public WalletFetchTask(CartListview cartListview, Activity activity) {
            super();
            this.cartListview = cartListview;
            Log.i("1", "Called");
            this.context = activity;
                mDialog = new ProgressDialog(context, ProgressDialog.THEME_HOLO_LIGHT);
        }

        protected String doInBackground(String... args) {
            List params = new ArrayList();
            JsonHttpClient jsonHttpClient = new JsonHttpClient();
            params.clear();
            // The parameter name is the prefixpara string followed by puid; the value is the
            // stored uid, or "" if it is missing.
            params.add(new BasicNameValuePair(cartListview.getResources().getString(R.string.prefixpara) + cartListview.getResources().getString(R.string.puid), cartListview.prefs.getString("uid", "")));

            JSONObject json = new JSONObject();
            try {
                // The URL joins three string resources in order: jr, prefixl, then userwalletl.
                json = jsonHttpClient.makeHttpRequest(cartListview.getResources().getString(R.string.jr) + cartListview.getResources().getString(R.string.prefixl) + cartListview.getResources().getString(R.string.userwalletl), "POST", params);
                status = json.getString("status").toString();
                Log.d("status", status);
                // Only "45" updates the stored wallet data. Any other status, or an exception,
                // leaves the earlier values in preferences.
                if (status.equals("45")) {
                    JSONObject parameters = json.getJSONObject("parameters");
                    String amount = parameters.getString("amount");
                    String blockStatus = parameters.getString("block_status");
                    String isDebit = parameters.getString("is_debit");
                    String isNetbanking = parameters.getString("is_netbanking");
                    String isCredit = parameters.getString("is_credit");
                    String verified = parameters.getString("verified");
                    cartListview.prefsEditor = cartListview.prefs.edit();
                    cartListview.prefsEditor.putString("cash_wallet_amount", amount);
                    cartListview.prefsEditor.putString("block_status", blockStatus);
                    cartListview.prefsEditor.putString("is_debit", isDebit);
                    cartListview.prefsEditor.putString("is_netbanking", isNetbanking);
                    cartListview.prefsEditor.putString("is_credit", isCredit);
                    cartListview.prefsEditor.putString("user_verified", verified);
                    // commit writes synchronously on this background thread, so onPostExecute
                    // reads the new amount.
                    cartListview.prefsEditor.commit();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        protected void onPostExecute(String result) {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
            // The amount may be fresh or left over from before. parseInt throws
            // NumberFormatException on the "" default or on a decimal such as "10.5".
            int walletamt = Integer.parseInt(cartListview.prefs.getString("cash_wallet_amount", ""));
            if (walletamt > 0) {
                Intent intent = new Intent(cartListview, PayFromWalet.class);
                cartListview.prefsEditor = cartListview.prefs.edit();
                cartListview.prefsEditor.putString("netpayamt", "0");
                cartListview.prefsEditor.putString("walletpayamt", "0");
                // The wallet branch sets netpayamt to "0", while the other branch uses the cart's
                // selectedAmount. Both store CouponActivity.selectedBonus as couponpayamt, so 25
                // becomes "25", and both reset walletpayamt, payfromwallet, wallet_amt_enter and
                // couentered.
                cartListview.prefsEditor.putString("couponpayamt", String.valueOf(CouponActivity.selectedBonus));
                cartListview.prefsEditor.putString("payfromwallet", "0");
                cartListview.prefsEditor.putString("wallet_amt_enter", "");
                cartListview.prefsEditor.putString("couentered", "0");
                // The commit finishes before startActivity, so the next screen reads the reset
                // values.
                cartListview.prefsEditor.commit();
                cartListview.startActivity(intent);
            } else {
                Intent intent = new Intent(cartListview, Payment_Options.class);
                cartListview.prefsEditor = cartListview.prefs.edit();
                cartListview.prefsEditor.putString("netpayamt", String.valueOf(cartListview.selectedAmount));

                cartListview.prefsEditor.putString("walletpayamt", "0");
                cartListview.prefsEditor.putString("couponpayamt", String.valueOf(CouponActivity.selectedBonus));
                cartListview.prefsEditor.putString("payfromwallet", "0");
                cartListview.prefsEditor.putString("wallet_amt_enter", "");
                cartListview.prefsEditor.putString("couentered", "0");

                cartListview.prefsEditor.commit();
                cartListview.startActivity(intent);
            }
        }

        protected void onPreExecute() {
            // The progress dialog cannot be cancelled and stays up until onPostExecute dismisses
            // it.
            mDialog.setCancelable(false);
            mDialog.setMessage("Processing...");
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.show();
        }
    }
