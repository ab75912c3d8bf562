/*
 * Positive-button handler for the not-registered or no-reply alert in the forgot-password flow.
 * Its onClick is empty, so pressing the button only lets the AlertDialog close itself.
 */
package com.lanlenix.ui.activity;

import android.content.DialogInterface;

class ForgotPasswordNotRegisteredListener implements DialogInterface.OnClickListener {
    final ForgotPasswordResponseHandler responseHandler;

    ForgotPasswordNotRegisteredListener(ForgotPasswordResponseHandler responseHandler) {
        this.responseHandler = responseHandler;
    }

    public void onClick(DialogInterface dialog, int which) {

    }
}
