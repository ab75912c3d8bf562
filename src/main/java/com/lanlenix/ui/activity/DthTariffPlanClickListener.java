/*
 * Button handler that saves the selected operator name to shared preferences and opens
 * TarrifPlan_Dth with the activity's current tariff list attached as the tariflist extra.
 */
package com.lanlenix.ui.activity;

import android.content.Intent;
import android.view.View;

import com.lanlenix.TarrifPlan_Dth;

/**
 * Stores the selected operator and opens the DTH tariff plan list.
 */
class DthTariffPlanClickListener implements View.OnClickListener {
    final DTHRechargeActivity activity;

    DthTariffPlanClickListener(DTHRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DTHRechargeActivity activity = this.activity;
        Intent intent = new Intent(activity, TarrifPlan_Dth.class);
        activity.prefsEditor = activity.prefs.edit();
        activity.prefsEditor.putString("operator_name", activity.operatorSpinner.getSelectedItem().toString());
        activity.prefsEditor.commit();
        // items holds whatever the last DthTariffFetchTask left, which is empty after a failed or
        // non-matching fetch.
        intent.putExtra("tariflist", activity.items);
        activity.startActivity(intent);
    }
}
