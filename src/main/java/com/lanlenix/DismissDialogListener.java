/*
 * Handles the OK button of the coupon filter's missing-selection dialog. A click only dismisses
 * the dialog it was given and leaves the filter state unchanged.
 */
package com.lanlenix;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final Dialog dialog;

    final ApplyCouponFilterListener listener;

    DismissDialogListener(ApplyCouponFilterListener listener, Dialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
