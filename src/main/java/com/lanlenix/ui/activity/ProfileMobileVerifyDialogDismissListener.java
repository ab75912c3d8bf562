/*
 * Click handler for the OK button of the no-internet dialog raised by
 * ProfileMobileVerifyClickListener; it dismisses that dialog.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.view.View;

class ProfileMobileVerifyDialogDismissListener implements View.OnClickListener {

    final ProfileMobileVerifyClickListener owner;

    final Dialog dialog;

    ProfileMobileVerifyDialogDismissListener(final ProfileMobileVerifyClickListener owner, final Dialog dialog)
    {
        this.owner=owner;
        this.dialog=dialog;

    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
