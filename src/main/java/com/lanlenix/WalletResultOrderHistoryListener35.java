/*
 * OK-button listener for the status-35 "Recharge" wallet dialog: it closes the dialog, then opens
 * OrderhistoryActivity from the wallet page.
 */
package com.lanlenix;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.lanlenix.ui.activity.OrderhistoryActivity;

class WalletResultOrderHistoryListener35 implements View.OnClickListener {
    final WalletPaymentTask task;
    final Dialog dialog1;
    WalletResultOrderHistoryListener35(WalletPaymentTask walletPaymentTask, Dialog dialog)
    {
        super();
        task = walletPaymentTask;
        dialog1 = dialog;
    }

    public void onClick(final View v)
    {
        // Back and outside taps were turned off for this dialog, so this call is what removes it.
        dialog1.dismiss();
        Intent i2 = new Intent(task.walletPage, OrderhistoryActivity.class);
        task.walletPage.startActivity(i2);
    }
}
