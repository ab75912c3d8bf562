/*
 * Submit handler for the DTH form: if validateInput accepts the customer number and amount, it
 * looks up the spinner's operator code, saves the form and fixed service values to shared
 * preferences with commit, and opens CouponActivity.
 */
package com.lanlenix.ui.activity;

import android.content.Intent;
import android.view.View;

/**
 * Validates the DTH recharge form, stores its values and opens the coupon screen.
 */
class DthSubmitClickListener implements View.OnClickListener {
    final DTHRechargeActivity activity;

    DthSubmitClickListener(DTHRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DTHRechargeActivity activity = this.activity;
        // A true result from validateInput ends the click with nothing saved.
        if (activity.validateInput(activity.customerNumberInput.getText().toString(), activity.amountInput.getText().toString())) {
            return;
        }
        // Maps the selected name to the code at the same index of operatorCodes; there is no
        // break, so the last matching name wins, and with no match amountText keeps its earlier
        // value.
        for (int i = 0; i < activity.operatorNames.length; i++) {
            if (activity.operatorNames[i].equals(activity.operatorSpinner.getSelectedItem().toString())) {
                activity.amountText = activity.operatorCodes[i];
            }
        }
        activity.prefsEditor = activity.prefs.edit();
        activity.prefsEditor.putString("drc_number", activity.customerNumberInput.getText().toString());
        activity.prefsEditor.putString("drc_amt", activity.amountInput.getText().toString());
        // amountText holds the operator code found above, not an amount.
        activity.prefsEditor.putString("operator_id", activity.amountText);
        activity.prefsEditor.putString("operator_name", activity.operatorSpinner.getSelectedItem().toString());
        activity.prefsEditor.putString("circle_id", "");
        activity.prefsEditor.putString("circle_name", "");
        activity.prefsEditor.putString("service_id", "2");
        activity.prefsEditor.putString("coufilter", "0");
        activity.prefsEditor.putString("couponfor", "dth");
        activity.prefsEditor.putString("radiofs", "");
        activity.prefsEditor.commit();
        Intent intent = new Intent(activity, CouponActivity.class);
        activity.startActivity(intent);
    }
}
