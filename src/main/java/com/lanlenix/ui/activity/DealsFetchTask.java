/*
 * Background load of deal offers: onPreExecute shows a blocking progress dialog, doInBackground
 * posts to a URL built from two string resources and fills the shared static
 * DealsActivity.dealsList, and onPostExecute dismisses the dialog and, on success, binds the list
 * to the activity's orderListView. Work happens only while the activity's loadState is 1, and the
 * status field carries the server result from the background step to the UI step.
 */
package com.lanlenix.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.lanlenix.DealsListAdapter;
import com.lanlenix.JsonHttpClient;
import com.lanlenix.R;
import com.lanlenix.model.webserviceobjects.LanleNixWebserviceResponse;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fetches the deal offers and shows them in the deals list.
 */
class DealsFetchTask extends AsyncTask {
    final DealsActivity activity;
    private Context context;
    private ProgressDialog progressDialog;
    /**
     * Written in the background step and read in onPostExecute; it stays null if the request
     * throws before the status is read.
     */
    String status;

    public DealsFetchTask(DealsActivity activity, Activity activity1) {
        super();
        this.activity = activity;
        Log.i("1", "Called");
        context = activity1;
        // Built with the context passed in, which need not be the same object as activity.
        progressDialog = new ProgressDialog(context, ProgressDialog.THEME_HOLO_LIGHT);
    }

    protected String fetchDeals(String... astring)
    {
        // The request is sent with an empty parameter list.
        ArrayList arraylist = new ArrayList();
        JsonHttpClient jsonhttpclient = new JsonHttpClient();
        if (activity.loadState == 1)
        {
            JSONObject jsonobject = new JSONObject();
            try
            {
                JSONArray jsonarray;
                int i;
                jsonobject = jsonhttpclient.makeHttpRequest((new StringBuilder()).append(activity.getResources().getString(R.string.jr)).append(activity.getResources().getString(R.string.dealsofer)).toString(), "POST", arraylist);
                status = jsonobject.getString("status").toString();
                // Only the status "69" leads to parsing; any other status leaves dealsList as it
                // was.
                if (status.equals("69"))
                {
                    jsonarray = jsonobject.getJSONArray("parameters");
                    // Cleared only after a matching status, so a failed or rejected request keeps
                    // the previous deals.
                    DealsActivity.dealsList.clear();
                    i = 0;
                    while (i < jsonarray.length())
                    {
                        JSONObject jsonobject1 = jsonarray.getJSONObject(i);
                        String s = jsonobject1.getString("deal_app_image");
                        String s1 = jsonobject1.getString("vendor_logo");
                        String s2 = jsonobject1.getString("deal_title");
                        String s3 = jsonobject1.getString("terms");
                        String s4 = jsonobject1.getString("description");
                        String s5 = jsonobject1.getString("get_deal_description");
                        String s6 = jsonobject1.getString("redirect_url");
                        String s7 = jsonobject1.getString("deal_category_id");
                        Log.d("string23", s7);
                        // Both image fields are stored as full addresses: the server's file name
                        // is appended to a base string resource.
                        String s8 = (new StringBuilder()).append(activity.getResources().getString(R.string.getdealsimagesl)).append(s).toString();
                        String s9 = (new StringBuilder()).append(activity.getResources().getString(R.string.mycouponsimagesl)).append(s1).toString();
                        // A non-numeric deal_category_id throws here and is caught below, which
                        // ends the loop; deals already added stay in the list.
                        int j = Integer.parseInt(s7);
                        DealsActivity.dealsList.add(new LanleNixWebserviceResponse(s8, s9, s2, s3, s4, s5, s6, j));
                        i++;
                    }
                    Log.d("list", String.valueOf(DealsActivity.dealsList.size()));
                }
            }
            catch (Exception exception)
            {
                // Every error, including network and JSON failures, is only printed, and the
                // method still returns null.
                exception.printStackTrace();
            }
        }
        return null;
    }

    protected void onDealsLoaded(String string)
    {
        if (progressDialog.isShowing())
        {
            progressDialog.dismiss();
        }
        // Checks status rather than the result, since fetchDeals always returns null.
        if (activity.loadState == 1 && "69".equals(status))
        {
            // A new adapter replaces the old one on each success; prepareDealsList runs before it
            // is set on the list view and onDealsListReady after.
            activity.sessionStore = new DealsListAdapter(activity, R.layout.dealslistviewadapter, DealsActivity.dealsList);
            activity.prepareDealsList();
            activity.orderListView.setAdapter(activity.sessionStore);
            activity.onDealsListReady();
        }
    }

    @Override
    protected Object doInBackground(Object[] aobj)
    {
        return fetchDeals((String[])aobj);
    }

    @Override
    protected void onPostExecute(Object obj)
    {
        onDealsLoaded((String)obj);
    }

    @Override
    protected void onPreExecute()
    {
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Processing...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }
}
