/*
 * OK handler for a dialog raised from OperatorLookupTask2. It only dismisses the dialog, and the
 * stored task is not used.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.view.View;

class UserLimitOkListener implements View.OnClickListener{
    final OperatorLookupTask2 selector;
    final Dialog dialog;

    UserLimitOkListener(OperatorLookupTask2 activitySelector, Dialog dailog){
        selector = activitySelector;
        dialog = dailog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
