/*
 * Positive-button handler for the OTP-sent alert. Its onClick is empty, so pressing OK does
 * nothing beyond the AlertDialog closing itself.
 */
package com.lanlenix.ui.activity;

import android.content.DialogInterface;

class ForgotPasswordOkListener implements DialogInterface.OnClickListener {
    final ForgotPasswordResponseHandler responseHandler;

    ForgotPasswordOkListener(ForgotPasswordResponseHandler responseHandler) {
        this.responseHandler = responseHandler;
    }

    public void onClick(DialogInterface dialog, int which) {

    }
}
