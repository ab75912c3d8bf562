/*
 * OK-button handler for the no-internet dialog from ChangePasswordClickListener. It dismisses that
 * dialog and leaves the screen as it was.
 */
package com.lanlenix;

import android.app.Dialog;
import android.view.View;

class NoInternetDismissListener4 implements View.OnClickListener {
    final ChangePasswordClickListener parent;
    final Dialog dialog;

    NoInternetDismissListener4(ChangePasswordClickListener parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
