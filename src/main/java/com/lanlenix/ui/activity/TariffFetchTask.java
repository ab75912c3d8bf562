/*
 * Loads tariff plans for QuickRechargeDetailActivity in the background and fills the activity's
 * items list, which TariffPlanOpenListener later passes to the plan screens. When rechargeType is
 * 1, it posts the operator and circle ids to the mobile tariff URL. When it is 2, it posts only
 * the operator id to the DTH URL, and any other value fetches nothing. A progress dialog is shown
 * in onPreExecute and dismissed in onPostExecute. The worker thread writes the items list and the
 * activity's detailExtra and spare fields.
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

class TariffFetchTask extends AsyncTask {
  final QuickRechargeDetailActivity activity;
  private ProgressDialog progressDialog;
  private Context context;
  String status;

  public TariffFetchTask(final QuickRechargeDetailActivity activity, Activity activity2) {
    this.activity = activity;
    Log.i("1", "Called");
    context = activity2;
    progressDialog = new ProgressDialog(context,
        ProgressDialog.THEME_HOLO_LIGHT);
  }

  /**
   * Runs on the worker thread and ignores params. The list is cleared only after the status check
   * passes, so a failed request or an unexpected status leaves the previous plans in place.
   * Exceptions are printed and end the fetch. A bad entry partway through the array leaves the
   * plans read before it in the list.
   */
  protected String fetchTariffPlans(String[] params) {
    List nameValuePairs = new ArrayList();
    final JsonHttpClient jsh = new JsonHttpClient();

    if (activity.rechargeType == 1) {
      try {
        nameValuePairs.clear();
        nameValuePairs.add(new BasicNameValuePair("operator_id", activity.operatorId));
        nameValuePairs.add(new BasicNameValuePair("circle_id", activity.circleId));
        JSONObject tarrifplanss = new JSONObject();
        tarrifplanss = jsh.makeHttpRequest(activity.getResources().getString(R.string.jr) + activity.getResources().getString(R.string.gettariffmobilel), "POST", nameValuePairs);
        status = tarrifplanss.getString("status");

        // For mobile, plans are read from parameters.tariff_plans only when the status is "9".
        if (status.equals("9")) {
          JSONObject fordeatil = tarrifplanss.getJSONObject("parameters");
          JSONArray tarriflist = fordeatil.getJSONArray("tariff_plans");
          activity.items.clear();

          for (int i = 0; i < tarriflist.length(); i++) {
            JSONObject c = tarriflist.getJSONObject(i);
            // Each plan passes through the activity's shared fields before it becomes a
            // LanleNixWebserviceResponse, so after the loop those fields hold the last plan's
            // values.
            activity.detailExtra = c.getString("sort_order");
            activity.spareTwo = c.getString("talktime");
            activity.spareOne = c.getString("amount");
            activity.spareThree = c.getString("validity");
            activity.spareFour = c.getString("description");
            Log.d("tarif size", activity.detailExtra);
            // The constructor arguments are, in order, sort_order, amount, talktime, validity and
            // description.
            activity.items.add(new LanleNixWebserviceResponse(activity.detailExtra, activity.spareOne, activity.spareTwo, activity.spareThree, activity.spareFour));
          }

          Log.d("tarif size", String.valueOf(activity.items.size()));
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else if (activity.rechargeType == 2) {
      try {
        nameValuePairs.clear();
        nameValuePairs.add(new BasicNameValuePair("operator_id", activity.operatorId));
        Log.d("checking25", activity.operatorId);
        JSONObject tarrifplanss = new JSONObject();
        tarrifplanss = jsh.makeHttpRequest(activity.getResources().getString(R.string.jr) + activity.getResources().getString(R.string.gettariffdthl), "POST", nameValuePairs);
        status = tarrifplanss.getString("status");
        Log.d("checking26", "" + nameValuePairs);

        // For DTH, the same parameters.tariff_plans layout is read only when the status is "14".
        if (status.equals("14")) {
          JSONObject fordeatil = tarrifplanss.getJSONObject("parameters");
          JSONArray tarriflist = fordeatil.getJSONArray("tariff_plans");
          activity.items.clear();

          for (int i = 0; i < tarriflist.length(); i++) {
            JSONObject c = tarriflist.getJSONObject(i);
            // tariff_plan_category_id is read into both the first and the third constructor slots,
            // where the mobile branch puts sort_order and talktime.
            activity.detailExtra = c.getString("tariff_plan_category_id");
            activity.spareTwo = c.getString("tariff_plan_category_id");
            activity.spareOne = c.getString("amount");
            activity.spareThree = c.getString("validity");
            activity.spareFour = c.getString("description");
            Log.d("tarif size", activity.spareTwo);
            activity.items.add(new LanleNixWebserviceResponse(activity.detailExtra, activity.spareOne, activity.spareTwo, activity.spareThree, activity.spareFour));
          }

          Log.d("tarif size", String.valueOf(activity.items.size()));
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    return null;
  }

  /**
   * Only hides the progress dialog. Nothing here notifies the activity, whose items list the
   * worker thread has already filled.
   */
  protected void dismissProgressDialog(String message) {
    if (progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
  }

  @Override
  protected Object doInBackground(Object[] params) {
    return fetchTariffPlans((String[]) params);
  }

  @Override
  protected void onPostExecute(Object result) {
    dismissProgressDialog((String) result);
  }

  /**
   * Unlike ProfileUpdateTask, this dialog can still be cancelled with the back key; only outside
   * touches are blocked.
   */
  @Override
  protected void onPreExecute() {
    progressDialog.setCanceledOnTouchOutside(false);
    progressDialog.setMessage("Processing...");
    progressDialog.show();
  }
}
