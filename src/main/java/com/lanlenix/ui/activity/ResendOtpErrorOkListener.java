/*
 * OK handler on the resend-OTP error alert. It sets the forgot dialog's button text back to OK and
 * re-enables it so the user can submit again.
 */
package com.lanlenix.ui.activity;

import android.content.DialogInterface;

import com.lanlenix.R;

class ResendOtpErrorOkListener implements DialogInterface.OnClickListener {
    final ResendOtpResponseHandler responseHandler;

    ResendOtpErrorOkListener(ResendOtpResponseHandler responseHandler) {
        this.responseHandler = responseHandler;
    }

    public void onClick(DialogInterface dialog, int which) {
        responseHandler.requestTask.activity.forgotOkButton.setText(responseHandler.requestTask.activity.getResources().getString(R.string.ok));
        responseHandler.requestTask.activity.forgotOkButton.setEnabled(true);
    }
}
