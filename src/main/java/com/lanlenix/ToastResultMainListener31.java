/*
 * OK-button listener for the status-31 dialog from ToastDialogRunnable: it closes that dialog and
 * starts MainActivity from the payment page.
 */
package com.lanlenix;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.lanlenix.ui.activity.MainActivity;

class ToastResultMainListener31 implements View.OnClickListener {
    final ToastDialogRunnable runnable;
    final Dialog dialog1;
    ToastResultMainListener31(ToastDialogRunnable runnable, Dialog dialog)
    {
        super();
        this.runnable = runnable;
        dialog1 = dialog;
    }

    @Override
    public void onClick(final View v) {

            // Back and outside taps were turned off for this dialog, so this dismiss is what
            // closes it.
            dialog1.dismiss();
            Intent i = new Intent(runnable.bridge.page, MainActivity.class);
            runnable.bridge.page.startActivity(i);

    }
}
