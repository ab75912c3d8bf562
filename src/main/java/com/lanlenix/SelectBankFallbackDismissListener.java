package com.lanlenix;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the "Please select bank" dialog on the fallback path.
 */
class SelectBankFallbackDismissListener implements View.OnClickListener {
    final PayClickListener2 parent;
    final Dialog dialog;

    SelectBankFallbackDismissListener(PayClickListener2 payClickListener2, Dialog dialog) {
        this.parent = payClickListener2;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
