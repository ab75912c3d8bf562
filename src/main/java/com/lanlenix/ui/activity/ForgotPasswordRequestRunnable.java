/*
 * Sends the forgot-password request and passes the outcome to ForgotPasswordResponseHandler
 * through a Handler. run posts the mobile number saved under "forgotMobile" and stores the parsed
 * reply in the activity's shared requestJson. It then sends the handler a message. The handler
 * decides what to show from requestJson, not from the message bundle, so the field must be set
 * before the message is sent. A failure in the request call still sends an empty message, so the
 * user gets a dialog either way.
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

class ForgotPasswordRequestRunnable implements Runnable {

    final LoginSignupActivity activity;

    public Handler handler;

    ForgotPasswordRequestRunnable(LoginSignupActivity activity) {
        this.activity = activity;
        // The Handler binds to the looper of the thread running this constructor. Build the
        // runnable on the UI thread so the handler's dialogs appear there, whatever thread later
        // executes run.
        handler=new Handler(new ForgotPasswordResponseHandler(this));
    }

    private void sendResponse(JSONObject response){
        // A null response throws here, and the throw is caught in run, which sends an empty message
        // instead. The comparison with "" never matches a JSONObject.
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
            // If no number was saved under forgotMobile, the default empty string is posted.
            params.add(new BasicNameValuePair("username_forgot", activity.preferences.getString("forgotMobile", "")));
            Log.d("request!", "starting");

            //Send request to the server:
            try
            {
                // The URL joins three string resources. The reply is stored on the activity first
                // because the response handler reads it from there.
                activity.requestJson = activity.apiClient.request(activity.getResources().getString(R.string.jr)+activity.getResources().getString(R.string.prefixl)+activity.getResources().getString(R.string.forgotpasswdl), "POST", params);
                sendResponse(activity.requestJson);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                // Here requestJson either keeps its earlier value (when the request threw) or is
                // null. The handler shows the try-again text only when it is null.
                handler.sendEmptyMessage(0);
            }
        }
        catch (Throwable t)
        {
            Log.i("Animation", "Thread  exception " + t);
        }
    }
}
