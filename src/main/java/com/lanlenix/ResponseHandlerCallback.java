package com.lanlenix;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import org.json.JSONException;

/**
 * Acts on the verify reply: status "30" goes to payment, "29" asks the user to retype the OTP, no
 * reply asks them to try again, and any other status does nothing.
 */
class ResponseHandlerCallback implements Handler.Callback {
    final OtpVerifyTask task;

    ResponseHandlerCallback(OtpVerifyTask otpVerifyTask) {
        task = otpVerifyTask;
    }

    @Override
    public boolean handleMessage(Message message) {
        try {
            // Reads the shared response field, not the message, so it relies on run having
            // assigned it before posting.
            String status = task.fragment.response == null ? null : task.fragment.response.getString("status").toString();
            boolean verified = "30".equals(status);
            if (verified) {
                // The dialog is dismissed before leaving, so it does not stay open over the
                // payment page.
                task.fragment.otpDialog.dismiss();
                Intent intent = new Intent(task.fragment.getActivity(), PaymentProcessPage.class);
                task.fragment.prefsEditor = task.fragment.prefs.edit();
                task.fragment.prefsEditor.putString("category", "2");
                // Same preferences as the verified path in PayClickListener2; keep them in step.
                task.fragment.prefsEditor.putString("subcategory", task.fragment.selectedBank);
                task.fragment.prefsEditor.putString("cardNumber", "");
                task.fragment.prefsEditor.putString("cvv", "");
                task.fragment.prefsEditor.putString("expiryDate", "");
                task.fragment.prefsEditor.putString("issueBank", task.fragment.selectedBank);
                task.fragment.prefsEditor.putString("coupon_data", task.fragment.couponData);
                task.fragment.prefsEditor.commit();
                String walletAmount = task.fragment.prefs.getString("wallet_amt_enter", "");
                Log.d("AIW", walletAmount);
                task.fragment.startActivity(intent);
            } else {
                boolean wrongOtp = status == null || status.equals("29");
                if (wrongOtp) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(task.fragment.getActivity());
                    builder.setMessage(status == null ? task.fragment.getString(R.string.noreply) : "Please recheck and type the OTP code correctly.");
                    builder.setTitle("Message");
                    builder.setCancelable(true);
                    builder.setPositiveButton("Ok", new OkClickListener(this));
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // false lets the Handler's own handleMessage run too.
        return false;
    }
}
