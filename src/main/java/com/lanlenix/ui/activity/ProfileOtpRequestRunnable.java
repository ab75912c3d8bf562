/*
 * Sends the stored mobile number and OTP to the verification service from whatever thread runs it,
 * and passes the result back through a Handler. The reply is saved in activity.json before the
 * handler is told, and ProfileOtpResponseCallback reads that field rather than the message data.
 * On a request failure an empty message is sent, so the callback still runs with the last value of
 * activity.json.
 */
package com.lanlenix.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.lanlenix.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

class ProfileOtpRequestRunnable implements Runnable {
    final ProfileSettingActivity activity;

    /**
     * Created in the constructor, so it delivers messages on the looper of the thread that built
     * this runnable, not the one that runs it.
     */
    public Handler messageHandler;

    ProfileOtpRequestRunnable(final ProfileSettingActivity activity) {
        this.activity=activity;

        // All messages go to ProfileOtpResponseCallback, which also gets this runnable and through
        // it the activity.
        messageHandler = new Handler(new ProfileOtpResponseCallback(this));
    }

    /**
     * Packs the JSON text under "message" in a Bundle and posts it, which wakes the callback on
     * the handler's thread.
     */
    private void postResponse(JSONObject logindata) {
        Message response;

        //load data
        if (!logindata.equals(null)&&!logindata.equals("")) {
            response = messageHandler.obtainMessage();
            final Bundle bundle = new Bundle();
            bundle.putString("message", logindata.toString());
            response.setData(bundle);
            messageHandler.sendMessage(response);
        }
    }

    @Override
    public void run() {
        try {
            //code to do the HTTP request
            final List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            nameValuePairs.clear();
            // Mobile and OTP are read from preferences; ProfileOtpSubmitClickListener stores the
            // "otp" value before a request is made. The fixed "type" of "2" goes with them.
            nameValuePairs.add(new BasicNameValuePair("mobile",activity.prefs.getString("mobile", "" )));
            nameValuePairs.add(new BasicNameValuePair("otp",activity.prefs.getString("otp", "" )));
            nameValuePairs.add(new BasicNameValuePair("type","2"));
            Log.d("otp", activity.prefs.getString("mobile", ""));
            Log.d("request!", "starting");

            try {
                // activity.json is set before postResponse runs, so the callback finds this reply
                // when it reads the field.
                activity.json =  activity.appState
                        .makeHttpRequest(activity.getResources().getString(R.string.jr)+activity.getResources().getString(R.string.verifysendotpl), "POST", nameValuePairs);
                postResponse(activity.json);
                System.out.println(activity.json.toString());
            }catch (Exception e){
                e.printStackTrace();
                // If makeHttpRequest throws, activity.json keeps its earlier value, which may be
                // null; the callback treats null as no reply.
                messageHandler.sendEmptyMessage(0);
            }
        } catch (Throwable t) {
            // The outer catch takes any Throwable, so nothing escapes run even if the logging or
            // the handler call throws.
            Log.i("Animation","Thread  exception "+t);
        }
    }
}
