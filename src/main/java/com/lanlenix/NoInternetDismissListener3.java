package com.lanlenix;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the no-connection dialog from the pay flow.
 */
class NoInternetDismissListener3 implements View.OnClickListener {
    final PayClickListener2 parent;
    final Dialog dialog;

    NoInternetDismissListener3(PayClickListener2 payClickListener2, Dialog dialog) {
        this.parent = payClickListener2;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
