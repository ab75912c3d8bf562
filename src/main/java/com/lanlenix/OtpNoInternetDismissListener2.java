package com.lanlenix;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the no-connection dialog shown on OTP submit.
 */
class OtpNoInternetDismissListener2 implements View.OnClickListener {
    final OtpSubmitClickListener2 parent;
    final Dialog dialog;

    OtpNoInternetDismissListener2(OtpSubmitClickListener2 otpSubmitClickListener2, Dialog dialog) {
        this.parent = otpSubmitClickListener2;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
