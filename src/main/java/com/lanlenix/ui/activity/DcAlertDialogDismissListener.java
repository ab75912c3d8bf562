/*
 * Click handler for a dialog button that closes the one dialog it was built with; the stored
 * activity reference is not read in this class.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses a dialog shown by DCRechargeActivity.
 */
class DcAlertDialogDismissListener implements View.OnClickListener {
    final DCRechargeActivity activity;
    /**
     * Bound at construction, so each dialog needs its own listener instance.
     */
    final Dialog dialog;

    DcAlertDialogDismissListener(DCRechargeActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
