/*
 * Click listener that just dismisses its dialog; the activity's fields, preferences and view state
 * are left unchanged.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener5 implements View.OnClickListener {
    final MobileRechargeActivity activity;
    final Dialog dialog;

    DialogDismissListener5(MobileRechargeActivity mobilerechargeactivity, Dialog dialog) {
        this.activity = mobilerechargeactivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
