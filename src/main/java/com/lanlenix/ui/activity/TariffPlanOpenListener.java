/*
 * Starts the mobile or DTH tariff screen with the activity's items list as the "tariflist" extra.
 * Before that, it saves the operator name, plus the circle name for mobile, to shared preferences.
 */
package com.lanlenix.ui.activity;

import android.content.Intent;
import android.view.View;

import com.lanlenix.TarrifPlan_Dth;
import com.lanlenix.TarrifPlan_Mobile;

/**
 * Opens the tariff list that matches the saved qctype; any other type, "datacard" included, does
 * nothing.
 */
class TariffPlanOpenListener implements View.OnClickListener {
  final QuickRechargeDetailActivity activity;

  TariffPlanOpenListener(final QuickRechargeDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (activity.prefs.getString("qctype", "").equals("mobile")) {
      Intent intent = new Intent(
          activity, TarrifPlan_Mobile.class);
      // The extra carries whatever items TariffFetchTask has loaded by the time of the click, so
      // the list is empty or stale if the fetch has not finished.
      intent.putExtra("tariflist", activity.items);
      activity.prefsEditor = activity.prefs.edit();
      activity.prefsEditor.putString("circle_name", activity.circleName);
      activity.prefsEditor.putString("operator_name", activity.operatorName);
      // apply() writes to disk asynchronously, unlike the commit() calls in
      // ProceedRechargeListener, but readers of these preferences see the new values in memory at
      // once.
      activity.prefsEditor.apply();
      activity.startActivity(intent);
    } else if (activity.prefs.getString("qctype", "").equals("dth")) {
      Intent intent = new Intent(
          activity, TarrifPlan_Dth.class);
      activity.prefsEditor = activity.prefs.edit();
      activity.prefsEditor.putString("operator_name", activity.operatorName);
      activity.prefsEditor.apply();
      intent.putExtra("tariflist", activity.items);
      activity.startActivity(intent);
    }
  }
}
