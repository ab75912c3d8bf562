package com.lanlenix;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the "Please select bank" dialog.
 */
class SelectBankDismissListener implements View.OnClickListener {
    final PayClickListener2 parent;
    final Dialog dialog;

    SelectBankDismissListener(PayClickListener2 payClickListener2, Dialog dialog) {
        this.parent = payClickListener2;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
