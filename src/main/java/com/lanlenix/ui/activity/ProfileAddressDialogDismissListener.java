/*
 * Click handler for the OK button of the no-internet dialog raised by
 * ProfileAddressSaveClickListener; it dismisses that dialog and does nothing else.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.view.View;

class ProfileAddressDialogDismissListener implements View.OnClickListener {
    final ProfileAddressSaveClickListener owner;

    final Dialog dialog;

    ProfileAddressDialogDismissListener(final ProfileAddressSaveClickListener owner, final Dialog dialog)
    {
        this.owner=owner;
        this.dialog=dialog;

    }
    @Override
    public void onClick(final View v) {
        dialog.dismiss();
    }
}
