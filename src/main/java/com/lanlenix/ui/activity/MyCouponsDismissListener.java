/*
 * Button handler that only dismisses the dialog it was built with, for dialogs shown from
 * MyCouponsActivity.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.view.View;

class MyCouponsDismissListener implements View.OnClickListener {
    final MyCouponsActivity activity;
    final Dialog dialog;

    MyCouponsDismissListener(MyCouponsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
