/*
 * Checks the form through activity.validateInput and, if the check passes, resolves the operator
 * id from the shown operator name. While the circle spinner is visible, it also resolves the
 * circle id from the selected name. It then sets requestType to 3 and starts OperatorLookupTask2.
 */
package com.lanlenix.ui.activity;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {
    final AddNewMissCallUserActivity activity;

    SubmitClickListener(AddNewMissCallUserActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        boolean invalid = activity.validateInput(activity.numberField.getText().toString(), activity.operatorText.getText().toString(), activity.amountField.getText().toString(), activity.confirmField.getText().toString());
        // The lookup runs only when validateInput returns false.
        if (!invalid) {
            int index = 0;

            // There is no break, so with duplicate names the last match wins. With no match,
            // operatorId keeps the value set by the last operator tap.
            for (; index < activity.operatorNames.length; ++index) {
                if (activity.operatorNames[index].equals(activity.operatorText.getText().toString())) {
                    activity.operatorId = activity.operatorIds[index];
                }
            }

            // The circle is read from the spinner only while the spinner is visible; otherwise the
            // earlier circleId is kept.
            if (activity.circleSpinner.isShown()) {
                // The selected item comes from the spinner's items array, and it is matched by
                // text against circleNames.
                activity.circleName = activity.circleSpinner.getSelectedItem().toString();

                for (index = 0; index < activity.circleNames.length; ++index) {
                    if (activity.circleNames[index].equals(activity.circleName)) {
                        activity.circleId = activity.circleIds[index];
                    }
                }
            }

            // Set before execute; MobileNumberTextWatcher2 starts the same task class with 1.
            activity.requestType = 3;
            (new OperatorLookupTask2(activity, activity)).execute(new String[0]);
        }
    }
}
