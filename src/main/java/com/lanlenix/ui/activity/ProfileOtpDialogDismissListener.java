/*
 * Click handler for the OK button of the no-internet dialog raised by
 * ProfileOtpSubmitClickListener; it dismisses that dialog.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.view.View;

class ProfileOtpDialogDismissListener implements View.OnClickListener {
    final ProfileOtpSubmitClickListener owner;

    final Dialog dialog;

    ProfileOtpDialogDismissListener(final ProfileOtpSubmitClickListener owner,final Dialog dialog)
    {
        this.owner=owner;
        this.dialog=dialog;

    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
