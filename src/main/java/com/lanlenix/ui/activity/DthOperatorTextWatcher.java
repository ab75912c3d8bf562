/*
 * On each edit of the field it watches, reads the operator name from the spinner and sets the
 * customer number field's maximum length to match that operator.
 */
package com.lanlenix.ui.activity;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;

/**
 * Limits the customer number length according to the selected operator.
 */
class DthOperatorTextWatcher implements TextWatcher {
    final DTHRechargeActivity activity;

    DthOperatorTextWatcher(DTHRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        DTHRechargeActivity activity = this.activity;
        // getSelectedItem returns null when nothing is selected, which would make toString throw,
        // so the spinner needs a chosen item before text is typed.
        activity.operatorName = activity.operatorSpinner.getSelectedItem().toString();
        // Names are matched exactly and case-sensitively: "Airtel", "Videocon D2h" and "TATA SKY"
        // allow 10 characters, "DISH TV" and "SUN TV" 11, and "BIG TV" 12. Any other name leaves
        // the previous filter in place.
        if (activity.operatorName.equals("Airtel")) {
            activity.customerNumberInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        } else if (activity.operatorName.equals("BIG TV")) {
            activity.customerNumberInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
        } else if (activity.operatorName.equals("DISH TV")) {
            activity.customerNumberInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        } else if (activity.operatorName.equals("SUN TV")) {
            activity.customerNumberInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        } else if (activity.operatorName.equals("Videocon D2h")) {
            activity.customerNumberInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        } else if (activity.operatorName.equals("TATA SKY")) {
            activity.customerNumberInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
        // no-op; not used by this listener
    }

    @Override
    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
        // no-op; not used by this listener
    }
}
