/*
 * Sends the saved mobile number and OTP to the verify endpoint and reports back through a Handler
 * whose callback is PasswordChangeHandler. The parameters come from the "forgotMobile" and "otp"
 * preferences, plus a fixed type of "1". The parsed reply is stored in the activity's shared
 * requestJson before the handler is messaged, so the callback can read it from there.
 */
package com.lanlenix.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.lanlenix.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

class VerifyOtpRequestRunnable implements Runnable {
    final LoginSignupActivity activity;

    public Handler handler;

    VerifyOtpRequestRunnable(LoginSignupActivity activity) {
        this.activity = activity;
        // The Handler binds to the looper of the thread constructing this, so build it on the UI
        // thread for the callback to run there.
        handler=new Handler(new PasswordChangeHandler(this));
    }

    private void sendResponse(JSONObject response){
        // A null reply throws here and is caught in run, which skips the print and sends the
        // handler an empty message.
        if(!response.equals(null)&&!response.equals(""))
        {
            android.os.Message msg = handler.obtainMessage ();
            Bundle b = new Bundle();
            b.putString("message",response.toString());
            msg.setData(b);
            handler.sendMessage(msg);
        }
    }

    @Override
    public void run() {
        try
        {
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.clear();
            String paraMobile = activity.preferences.getString("forgotMobile", "");
            // Both values default to an empty string when the preference is missing, and they are
            // posted that way.
            String paraOTP = activity.preferences.getString("otp", "");
            params.add(new BasicNameValuePair("mobile", paraMobile));
            params.add(new BasicNameValuePair("otp", paraOTP));
            params.add(new BasicNameValuePair("type", "1"));
            Log.d("request!", "starting");

            //Send request to the server:
            try
            {
                // Unlike the forgot and resend requests, this URL joins only jr and
                // verifysendotpl, without prefixl.
                activity.requestJson = activity.apiClient.request(activity.getResources().getString(R.string.jr)+activity.getResources().getString(R.string.verifysendotpl), "POST", params);
                sendResponse(activity.requestJson);
                System.out.println(activity.requestJson.toString());
            }
            catch (Exception e)
            {
                e.printStackTrace();
                // This path is also reached when the request itself throws. requestJson then keeps
                // its value from an earlier request.
                handler.sendEmptyMessage(0);
            }
        }
        catch (Throwable t)
        {
            // Only failures outside the request block end here, and they send the handler no
            // message.
            Log.i("Animation", "Thread  exception " + t);
        }
    }
}
