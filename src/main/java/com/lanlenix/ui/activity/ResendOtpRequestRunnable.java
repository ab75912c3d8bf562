/*
 * Re-sends the forgot-password request for the number saved under "forgotMobile" and passes the
 * outcome to ResendOtpResponseHandler through a Handler. It posts to the same URL with the same
 * parameter as ForgotPasswordRequestRunnable; only the handler's reaction differs. The reply is
 * stored in the activity's shared requestJson before the message is sent.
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

class ResendOtpRequestRunnable implements Runnable {
    final LoginSignupActivity activity;

    public Handler handler;

    ResendOtpRequestRunnable(LoginSignupActivity activity) {
        this.activity = activity;
        // The Handler binds to the looper of the thread constructing this, so build it on the UI
        // thread for the handler's dialog work to run there.
        handler=new Handler(new ResendOtpResponseHandler(this));
    }

    private void sendResponse(JSONObject response){
        // A null response throws and is caught in run, which then sends the handler an empty message.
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
            // If nothing was saved under forgotMobile, the default empty string is posted.
            params.add(new BasicNameValuePair("username_forgot", activity.preferences.getString("forgotMobile", "")));
            Log.d("request!", "starting");

            //Send request to the server:
            try
            {
                // The URL joins jr, prefixl and forgotpasswdl. The reply is stored on the activity
                // because the response handler reads it there.
                activity.requestJson = activity.apiClient.request(activity.getResources().getString(R.string.jr)+activity.getResources().getString(R.string.prefixl)+activity.getResources().getString(R.string.forgotpasswdl), "POST", params);
                sendResponse(activity.requestJson);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                // When the request threw, requestJson keeps its earlier value, so the handler
                // decides from that stale value, or from null.
                handler.sendEmptyMessage(0);
            }
        }
        catch (Throwable t)
        {
            Log.i("Animation", "Thread  exception " + t);
        }
    }
}
