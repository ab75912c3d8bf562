/*
 * OK-button listener for the "Payment" dialog that WalletPaymentTask shows on status 33; it closes
 * the dialog and opens OrderhistoryActivity.
 */
package com.lanlenix;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.lanlenix.ui.activity.OrderhistoryActivity;

class WalletResultOrderHistoryListener33 implements View.OnClickListener {

    final Dialog dialog1;
    final WalletPaymentTask task;

    WalletResultOrderHistoryListener33(final WalletPaymentTask walletPaymentTask,final Dialog dialog1) {
        super();
        this.task = walletPaymentTask;
        this.dialog1 = dialog1;
    }

    @Override
    public void onClick(View v) {
        dialog1.dismiss();
        // The task is kept only for its walletPage, which is the Intent's context; that page stays
        // open.
        Intent i = new Intent(task.walletPage, OrderhistoryActivity.class);
        task.walletPage.startActivity(i);
    }
}
