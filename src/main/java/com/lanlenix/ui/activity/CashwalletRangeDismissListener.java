/*
 * OK handler for the out-of-range amount dialog of AddCashClickListener. It only dismisses the
 * dialog, so the entered amount stays for editing.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.view.View;

class CashwalletRangeDismissListener implements View.OnClickListener {
    final AddCashClickListener parent;
    final Dialog dialog;

    CashwalletRangeDismissListener(AddCashClickListener parentSelector, Dialog dialogSelector){
        this.parent=parentSelector;
        this.dialog=dialogSelector;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
