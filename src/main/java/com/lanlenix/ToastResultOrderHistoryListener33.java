/*
 * OK-button listener for the status-33 "Recharge" dialog from ToastDialogRunnable: it dismisses
 * the dialog and opens OrderhistoryActivity.
 */
package com.lanlenix;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.lanlenix.ui.activity.OrderhistoryActivity;

class ToastResultOrderHistoryListener33 implements View.OnClickListener {
    final ToastDialogRunnable runnable;
    final Dialog dialog1;
    ToastResultOrderHistoryListener33(ToastDialogRunnable toastdialogrunnable, Dialog dialog)
    {
        super();
        runnable = toastdialogrunnable;
        dialog1 = dialog;
    }

    @Override
    public void onClick(View v) {

            dialog1.dismiss();
            // The Intent's context is runnable.bridge.page, the activity that hosted the dialog;
            // that page is not finished.
            Intent i = new Intent(runnable.bridge.page, OrderhistoryActivity.class);
            runnable.bridge.page.startActivity(i);

    }
}
