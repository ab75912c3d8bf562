/*
 * Background load of DTH tariff plans: onPreExecute shows a non-cancelable progress dialog,
 * doInBackground posts the activity's operatorCode to a URL built from two string resources and
 * rebuilds activity.items from the reply, and onPostExecute only hides the dialog. Nothing is
 * fetched unless dataLoadState is 1, and callers read activity.items afterwards rather than
 * receiving a result from the task.
 */
package com.lanlenix.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.lanlenix.JsonHttpClient;
import com.lanlenix.R;
import com.lanlenix.model.webserviceobjects.LanleNixWebserviceResponse;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fetches the DTH tariff plans of the selected operator into the activity's list.
 */
class DthTariffFetchTask extends AsyncTask {
    final DTHRechargeActivity activity;
    private Context context;
    private ProgressDialog progressDialog;
    /**
     * Set in the background step; it is not read after the task finishes.
     */
    String status;

    public DthTariffFetchTask(DTHRechargeActivity activity, Activity activity1) {
        super();
        this.activity = activity;
        context = activity1;
        progressDialog = new ProgressDialog(context, ProgressDialog.THEME_HOLO_LIGHT);
    }

    protected String fetchTariffs(String... astring)
    {
        List list;
        JsonHttpClient jsonhttpclient;
        list = new ArrayList();
        jsonhttpclient = new JsonHttpClient();
        // With dataLoadState other than 1 the list is left untouched and the dialog just shows and
        // hides.
        if (activity.dataLoadState == 1) {
            list.clear();
            // The only request parameter is operator_id.
            list.add(new BasicNameValuePair("operator_id", activity.operatorCode));
            int i = 0;
            JSONObject jsonobject = new JSONObject();
            JSONObject jsonobject1 = null;
            try {
                jsonobject1 = jsonhttpclient.makeHttpRequest((new StringBuilder()).append(activity.getResources().getString(R.string.jr)).append(activity.getResources().getString(R.string.gettariffdthl)).toString(), "POST", list);
                status = jsonobject1.getString("status").toString();
                Log.d("status", status);
                // The list is cleared as soon as a status arrives, so a status other than "14"
                // leaves it empty rather than holding another operator's plans.
                activity.items.clear();
                if (status.equals("14"))
                {
                    JSONArray jsonarray = jsonobject1.getJSONObject("parameters").getJSONArray("tariff_plans");
                    Log.d("tarif size", String.valueOf(jsonarray.length()));
                    while (i < jsonarray.length())
                    {
                        JSONObject jsonobject2 = jsonarray.getJSONObject(i);
                        // Both planCategoryId and planCategory take the category id. These fields
                        // are scratch space overwritten for each plan.
                        activity.planCategoryId = jsonobject2.getString("tariff_plan_category_id");
                        activity.planCategory = jsonobject2.getString("tariff_plan_category_id");
                        activity.planAmount = jsonobject2.getString("amount");
                        activity.planValidity = jsonobject2.getString("validity");
                        activity.planDescription = jsonobject2.getString("description");
                        Log.d("tarif size", activity.planCategoryId);
                        // The constructor arguments run category id, amount, category id again,
                        // validity, description.
                        activity.items.add(new LanleNixWebserviceResponse(activity.planCategoryId, activity.planAmount, activity.planCategory, activity.planValidity, activity.planDescription));
                        i++;
                    }
                    Log.d("tarif size", String.valueOf(activity.items.size()));
                }
            } catch (Exception exception) {
                // Any failure, such as a missing key or a network error, empties the list so no
                // partial set of plans remains.
                exception.printStackTrace();
                activity.items.clear();
            }
        }
        return null;
    }

    /**
     * The string argument is ignored; doInBackground always passes null here.
     */
    protected void dismissProgress(String string)
    {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected Object doInBackground(Object[] aobj)
    {
        return fetchTariffs((String[])aobj);
    }

    @Override
    protected void onPostExecute(Object obj)
    {
        dismissProgress((String)obj);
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
