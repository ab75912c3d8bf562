/*
 * OK handler for a dialog on CashwalletActivity. It only dismisses the dialog, and the stored
 * activity is not used.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.view.View;

class OkDialogClickListener implements View.OnClickListener {
    final CashwalletActivity activity;
    final Dialog dialog;

    OkDialogClickListener(CashwalletActivity activitySelector, Dialog dialogSelector){
        activity=activitySelector;
        dialog=dialogSelector;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
