/*
 * Handles the recharge submit. It reads the number, operator name and amount, and
 * activity.validateInputs decides whether to go on. On success it resolves the operator and circle
 * ids by name, writes the order details to preferences and opens CouponActivity.
 */
package com.lanlenix.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;

class RechargeSubmitListener implements View.OnClickListener {

    final MobileRechargeActivity activity;
    RechargeSubmitListener(MobileRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        String mobileNumber = activity.mobileNumberField.getText().toString();
        String operator = activity.operatorNameView.getText().toString();
        String amount = activity.amountField.getText().toString();


        // validateInputs returns true on failure, so only a false result continues.
        boolean failed = activity.validateInputs(mobileNumber, operator, amount);

        if (!failed) {

            Log.d("radio",activity.planType);

            activity.prefsEditor = activity.prefs.edit();

            // The scan has no break, so if names repeat, the last match wins. With no match,
            // operatorId keeps the value set by the gallery tap.
            for (int i = 0; i < activity.operatorNames.length; i++) {
                if (activity.operatorNames[i].equals(activity.operatorNameView.getText().toString())) {
                    activity.operatorId = activity.operatorIds[i];
                }
            }

            // The circle is saved only while the spinner is visible. When a number lookup has
            // hidden it, circle_id and circle_name keep their previously stored values.
            if(activity.circleSpinner.isShown()) {
                activity.circleName = activity.circleSpinner.getSelectedItem().toString();
                for (int i = 0; i < activity.circleNames.length; i++) {
                    if (activity.circleNames[i].equals(activity.circleName)) {
                        activity.circleId = activity.circleIds[i];
                    }
                }

                activity.prefsEditor.putString("circle_id", activity.circleId);
                activity.prefsEditor.putString("circle_name", activity.circleName);
            }
            activity.prefsEditor.putString("mrc_number", activity.mobileNumberField.getText().toString());
            activity.prefsEditor.putString("mrc_amt", activity.amountField.getText().toString());
            activity.prefsEditor.putString("operator_id", activity.operatorId);
            activity.prefsEditor.putString("operator_name", activity.operatorNameView.getText().toString());
            // service_id "1", coufilter "0" and couponfor "mobile" are fixed values written on
            // every submit.
            activity.prefsEditor.putString("service_id", "1");
            activity.prefsEditor.putString("coufilter","0");
            activity.prefsEditor.putString("couponfor","mobile");
            activity.prefsEditor.putString("radiofs",activity.planType);
            // commit runs before CouponActivity starts, so every value is already stored when that
            // screen opens.
            activity.prefsEditor.commit();

            Intent intent = new Intent(activity, CouponActivity.class);

            activity.startActivity(intent);

        }
    }

}
