/*
 * Submit handler for the DC recharge form: when the activity's validateInput accepts the number,
 * operator name and amount, it saves them with fixed service values to shared preferences and then
 * opens CouponActivity.
 */
package com.lanlenix.ui.activity;

import android.content.Intent;
import android.view.View;

/**
 * Validates the DC recharge form, stores its values and opens the coupon screen.
 */
class DcRechargeClickListener implements View.OnClickListener {
    final DCRechargeActivity activity;

    DcRechargeClickListener(DCRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DCRechargeActivity activity = this.activity;
        // A true result from validateInput stops the submit, so nothing is saved and no screen
        // opens.
        if (activity.validateInput(activity.numberInput.getText().toString(), activity.operatorNameInput.getText().toString(), activity.amountField.getText().toString())) {
            return;
        }
        // A fresh editor is taken each time and kept in the activity; commit writes synchronously,
        // so the values are stored before CouponActivity starts.
        activity.prefsEditor = activity.prefs.edit();
        activity.prefsEditor.putString("dcrc_number", activity.numberInput.getText().toString());
        activity.prefsEditor.putString("dcrc_amt", activity.amountField.getText().toString());
        activity.prefsEditor.putString("operator_id", activity.selectedOperatorCode);
        activity.prefsEditor.putString("operator_name", activity.operatorNameInput.getText().toString());
        // The circle fields are overwritten with empty values, replacing any saved by an earlier
        // flow.
        activity.prefsEditor.putString("circle_id", "");
        activity.prefsEditor.putString("circle_name", "");
        activity.prefsEditor.putString("service_id", "3");
        activity.prefsEditor.putString("coufilter", "0");
        activity.prefsEditor.putString("couponfor", "dc");
        activity.prefsEditor.putString("radiofs", "");
        activity.prefsEditor.commit();
        Intent intent = new Intent(activity, CouponActivity.class);
        activity.startActivity(intent);
    }
}
