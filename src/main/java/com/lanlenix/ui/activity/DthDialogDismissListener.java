/*
 * Closes its own dialog on click and does nothing else; the activity field is kept but unused
 * within this class.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses a dialog shown by DTHRechargeActivity.
 */
class DthDialogDismissListener implements View.OnClickListener {
    final DTHRechargeActivity activity;
    /**
     * Assigned once, binding this listener to a single dialog instance.
     */
    final Dialog dialog;

    DthDialogDismissListener(DTHRechargeActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
