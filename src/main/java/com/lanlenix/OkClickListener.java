package com.lanlenix;

import android.content.DialogInterface;

/**
 * After the wrong-OTP alert, re-enables submit so the user can try again.
 */
class OkClickListener implements DialogInterface.OnClickListener {
    final ResponseHandlerCallback callback;

    OkClickListener(ResponseHandlerCallback responseHandlerCallback) {
        callback = responseHandlerCallback;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The label becomes "OK", not the layout's original text.
        callback.task.fragment.otpSubmitButton.setText("OK");
        callback.task.fragment.otpSubmitButton.setEnabled(true);
    }
}
