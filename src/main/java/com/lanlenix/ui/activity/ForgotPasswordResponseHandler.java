/*
 * Runs on the Handler's thread after ForgotPasswordRequestRunnable finishes and turns the
 * activity's requestJson into one AlertDialog. The message itself is ignored, so only the value
 * the runnable stored decides which alert appears.
 */
package com.lanlenix.ui.activity;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.lanlenix.R;

import org.json.JSONException;

/**
 * Shows the result of the forgot-password request. Status "28" means the OTP was sent; any other
 * status shows the not-registered message, and no reply a try-again message.
 */
class ForgotPasswordResponseHandler implements Handler.Callback
{
    /**
     * Back-reference used to reach the activity, its resources and requestJson.
     */
    final ForgotPasswordRequestRunnable requestTask;

    ForgotPasswordResponseHandler(ForgotPasswordRequestRunnable requestTask) {
        this.requestTask = requestTask;
    }

    public boolean handleMessage(Message msg)
    {
        try {
            // The null test comes first so that a failed request never reaches getString. For
            // example, {"status":"28"} shows the OTP-sent alert and {"status":"30"} shows the
            // not-registered alert. A reply without a status key throws JSONException, which is
            // only printed, and no dialog appears.
            if(requestTask.activity.requestJson != null && requestTask.activity.requestJson.getString("status").toString().equals("28")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(requestTask.activity);
                builder.setMessage(requestTask.activity.getResources().getString(R.string.otpsendmbl));
                builder.setTitle(requestTask.activity.getResources().getString(R.string.message));
                builder.setCancelable(true);
                builder.setPositiveButton(requestTask.activity.getResources().getString(R.string.ok),
                        new ForgotPasswordOkListener(this));
                AlertDialog alert11 = builder.create();
                alert11.show();
            }
            else{
                AlertDialog.Builder builder = new AlertDialog.Builder(requestTask.activity);
                // A null requestJson means no reply was parsed, so the try-again text is used. Any
                // non-null reply whose status is not "28" is reported as an unregistered mobile.
                builder.setMessage(requestTask.activity.requestJson == null ? requestTask.activity.getResources().getString(R.string.noreply)
                        : requestTask.activity.getResources().getString(R.string.mblenoreg));
                builder.setTitle(requestTask.activity.getResources().getString(R.string.message));
                builder.setCancelable(true);
                builder.setPositiveButton(requestTask.activity.getResources().getString(R.string.ok),
                        new ForgotPasswordNotRegisteredListener(this));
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
