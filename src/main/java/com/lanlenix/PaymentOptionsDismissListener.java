package com.lanlenix;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the "Netbanking not allowed" dialog.
 */
class PaymentOptionsDismissListener implements View.OnClickListener {
    final PayClickListener2 parent;
    final Dialog dialog;

    PaymentOptionsDismissListener(PayClickListener2 payClickListener2, Dialog dialog) {
        this.parent = payClickListener2;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
