/*
 * Dismisses the dialog it was built with when its button is clicked; nothing else changes, so the
 * payment form stays as entered.
 */
package com.lanlenix;

import android.app.Dialog;
import android.view.View;

class PaymentErrorDismissListener implements View.OnClickListener {
    final SubmitPaymentClickListener submitListener;
    final Dialog dialog;

    PaymentErrorDismissListener(SubmitPaymentClickListener submitListener, Dialog dialog) {
        this.submitListener = submitListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
