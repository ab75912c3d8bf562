/*
 * OK handler for an error dialog raised from OperatorLookupTask2. It dismisses the dialog, then
 * opens MissedCallUsersListActivity from the task's activity.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class AddUserErrorOkListener implements View.OnClickListener {

    final OperatorLookupTask2 selector;
    final Dialog dialog;

    AddUserErrorOkListener(OperatorLookupTask2 activitySelector, Dialog dailog){
        selector = activitySelector;
        dialog = dailog;
    }
    @Override
    public void onClick(View view) {
        dialog.dismiss();
        Intent intent=new Intent(selector.activity, MissedCallUsersListActivity.class);
        selector.activity.startActivity(intent);
    }
}
