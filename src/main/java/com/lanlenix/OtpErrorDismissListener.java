/*
 * Dismisses the "No Internet Connections" dialog raised by OtpSubmitClickListener and leaves the
 * OTP form as it was, so submit can be tried again.
 */
package com.lanlenix;

import android.app.Dialog;
import android.view.View;

class OtpErrorDismissListener implements View.OnClickListener {
    final OtpSubmitClickListener otpListener;
    final Dialog dialog;

    OtpErrorDismissListener(OtpSubmitClickListener otpListener, Dialog dialog) {
        this.otpListener = otpListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
