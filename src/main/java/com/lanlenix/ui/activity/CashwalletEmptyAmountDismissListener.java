/*
 * OK handler for the empty-amount dialog of AddCashClickListener. It only dismisses the dialog and
 * leaves the amount field as it is.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.view.View;

class CashwalletEmptyAmountDismissListener implements View.OnClickListener{
    final AddCashClickListener parent;
    final Dialog dialog;

    CashwalletEmptyAmountDismissListener(AddCashClickListener parentSelector, Dialog dialogselector){
        this.parent=parentSelector;
        this.dialog=dialogselector;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
