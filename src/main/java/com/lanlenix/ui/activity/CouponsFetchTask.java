/*
 * Loads the coupons of the user whose id is stored under "uid", then shows the used ones in
 * MyCouponsActivity. fetchCoupons runs on the background thread, fills the shared static
 * MyCouponsActivity.coupons list and keeps the reply code in status. showCoupons then runs on the
 * UI thread, filters that list into usedCoupons and either binds a CouponListAdapter or shows the
 * empty view. A modal progress dialog covers the whole exchange, from onPreExecute until the
 * result arrives.
 */
package com.lanlenix.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.lanlenix.CouponListAdapter;
import com.lanlenix.JsonHttpClient;
import com.lanlenix.R;
import com.lanlenix.model.webserviceobjects.LanleNixWebserviceResponse;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

class CouponsFetchTask extends AsyncTask {
    final MyCouponsActivity activity;
    /**
     * Written on the background thread and read in showCoupons. If the request or the parsing
     * throws before it is set, it stays null, and showCoupons then only dismisses the dialog.
     */
    String status;
    private Context context;
    private ProgressDialog progressDialog;

    public CouponsFetchTask(MyCouponsActivity activity, Activity context) {
        this.activity = activity;
        Log.i("1", "Called");
        this.context = context;
        progressDialog = new ProgressDialog(this.context, AlertDialog.THEME_HOLO_LIGHT);
    }

    protected String fetchCoupons(String... params) {
        List<NameValuePair> parameters = new ArrayList<NameValuePair>();

        JsonHttpClient client = new JsonHttpClient();


        parameters.clear();
        // A missing uid preference is sent as an empty string.
        parameters.add(new BasicNameValuePair("user_id",
                activity.prefs.getString("uid", "")));

        JSONObject json = new JSONObject();

        try {
            json = client.makeHttpRequest(activity.getResources()
                    .getString(R.string.jr)
                    + activity.getResources().getString(
                    R.string.usermycouponsl), "POST",
                    parameters);
            status = json.getString("status").toString();
            // Status 57 means coupons were returned; 58 (none) clears the list in showCoupons.
            if (status.equals("57")) {
                JSONObject parameters1 = json
                        .getJSONObject("parameters");
                JSONArray inner_json = parameters1
                        .getJSONArray("user_coupons_data");

                // The list is cleared only once a "57" reply has parsed as far as the array. On
                // any other status, or on an earlier failure, the previous contents stay. A
                // failure partway through the loop leaves a partial list.
                MyCouponsActivity.coupons.clear();
                for (int i = 0; i < inner_json.length(); i++) {
                    JSONObject inner = inner_json.getJSONObject(i);
                    String title = inner.getString("title");
                    String short_description = inner.getString("short_description");
                    String couponExpiryDate = inner.getString("coupon_expiry_date");
                    String couponActiveStatus = inner.getString("coupon_active_status");
                    String jv_image = inner.getString("jv_image");
                    String couponCode = inner.getString("coupon_code");
                    // Each image field is prefixed with the mycouponsimagesl string resource.
                    String img = activity.getResources().getString(R.string.mycouponsimagesl) + jv_image;
                    LanleNixWebserviceResponse jsonresp = new LanleNixWebserviceResponse(
                            title, short_description, couponExpiryDate,
                            couponActiveStatus,
                            img, couponCode);
                    MyCouponsActivity.coupons.add(jsonresp);
                }


            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The result is always null, because the coupons travel through the static list and the
        // status field instead.
        return null;
    }

    protected void showCoupons(String result) {

        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }


        // With the constant on the left, a null status falls through both branches.
        if ("57".equals(status)) {

            MyCouponsActivity.usedCoupons.clear();
            for (LanleNixWebserviceResponse json : MyCouponsActivity.coupons) {
                // A coupon counts as used when value22 is "1". ShowActiveCouponsListener takes "0"
                // as active, so any other value lands in neither list.
                if (json.getValue22().equals("1"))
                    MyCouponsActivity.usedCoupons.add(json);
            }

            if (MyCouponsActivity.usedCoupons.size() > 0) {

                activity.couponAdapter = new CouponListAdapter(activity,
                        R.layout.mycouponlistviewa, MyCouponsActivity.usedCoupons);
                activity.usedCouponsList.setAdapter(activity.couponAdapter);

            } else {
                activity.usedEmptyView.setVisibility(View.VISIBLE);
                activity.usedCouponsList.setEmptyView(activity.usedEmptyView);

            }
        } else if ("58".equals(status)) {
            // Emptying the shared list here also makes the active tab show its empty view later.
            MyCouponsActivity.coupons.clear();
            activity.usedEmptyView.setVisibility(View.VISIBLE);
            activity.usedCouponsList.setEmptyView(activity.usedEmptyView);

        }

    }

    @Override
    protected Object doInBackground(Object[] params) {
        return fetchCoupons((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {

        showCoupons((String) result);
    }

    @Override
    protected void onPreExecute() {
        // The dialog cannot be closed by the back key or an outside touch while the request runs.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("Processing...");
        progressDialog.show();
    }
}
