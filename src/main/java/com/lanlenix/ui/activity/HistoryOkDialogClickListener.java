/*
 * OK handler for a dialog on CashwalletHistoryActivity. It only dismisses the dialog, and the
 * stored activity is not used in onClick.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.view.View;

class HistoryOkDialogClickListener implements View.OnClickListener {
    final CashwalletHistoryActivity activity;
    final Dialog dialog;

    HistoryOkDialogClickListener(CashwalletHistoryActivity activitySelector, Dialog dialogSelector){
        activity=activitySelector;
        dialog=dialogSelector;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
