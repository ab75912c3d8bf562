package com.lanlenix;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the no-connection dialog shown on resend.
 */
class ResendNoInternetDismissListener2 implements View.OnClickListener {
    final ResendOtpClickListener parent;
    final Dialog dialog;

    ResendNoInternetDismissListener2(ResendOtpClickListener resendOtpClickListener, Dialog dialog) {
        this.parent = resendOtpClickListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
