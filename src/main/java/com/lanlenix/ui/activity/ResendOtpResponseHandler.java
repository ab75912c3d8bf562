/*
 * Reacts, on the Handler's thread, to the request made by ResendOtpRequestRunnable, reading the
 * result from the activity's requestJson rather than the message. On success it swaps the forgot
 * dialog for the OTP dialog. On failure it re-enables the forgot dialog's button only if OK is
 * pressed on the error alert, not if the alert is cancelled.
 */
package com.lanlenix.ui.activity;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.lanlenix.R;

import org.json.JSONException;

/**
 * On status "28" this moves from the forgot dialog to the OTP dialog. Otherwise it shows the
 * not-registered alert, or a try-again message when the request got no reply.
 */
class ResendOtpResponseHandler implements Handler.Callback
{
    final ResendOtpRequestRunnable requestTask;

    ResendOtpResponseHandler(ResendOtpRequestRunnable requestTask) {
        this.requestTask = requestTask;
    }

    public boolean handleMessage(Message msg)
    {
        try {
            // The null test guards getString. A reply without a status key throws JSONException,
            // which is printed, and no dialog changes.
            if(requestTask.activity.requestJson != null && requestTask.activity.requestJson.getString("status").toString().equals("28")) {
                // The button is reset before the dialog closes, so it reads OK and is enabled when
                // the forgot dialog is shown again.
                requestTask.activity.forgotOkButton.setText(requestTask.activity.getResources().getString(R.string.ok));
                requestTask.activity.forgotOkButton.setEnabled(true);
                // The forgot dialog is dismissed before otpDialog is shown, so only one of the two
                // is on screen.
                requestTask.activity.forgotPasswordDialog.dismiss();
                requestTask.activity.otpDialog.show();
            }
            else{
                AlertDialog.Builder builder = new AlertDialog.Builder(requestTask.activity);
                // A null requestJson shows the try-again text; any other non-"28" reply is
                // reported as an unregistered mobile.
                builder.setMessage(requestTask.activity.requestJson == null ? requestTask.activity.getResources().getString(R.string.noreply)
                        : requestTask.activity.getResources().getString(R.string.mblenoreg));
                builder.setTitle(requestTask.activity.getResources().getString(R.string.message));
                builder.setCancelable(true);
                builder.setPositiveButton(requestTask.activity.getResources().getString(R.string.ok),
                        new ResendOtpErrorOkListener(this));
                AlertDialog alert11 = builder.create();
                alert11.show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Returning false lets the Handler also run its own handleMessage, which does nothing for
        // a plain Handler.
        return false;
    }
}
