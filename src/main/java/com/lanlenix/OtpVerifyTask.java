package com.lanlenix;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * Posts mobile and OTP to the verify endpoint off the UI thread and hands the reply to the UI
 * thread through the Handler.
 */
class OtpVerifyTask implements Runnable {
    public Handler handler;
    final NetbankingFragment fragment;

    OtpVerifyTask(NetbankingFragment netbankingFragment) {
        fragment = netbankingFragment;
        // Built on the thread that creates this task (the UI thread via startOtpVerification), so
        // the callback runs there.
        handler = new Handler(new ResponseHandlerCallback(this));
    }

    private void sendResponseMessage(JSONObject json) {
        // The message only signals that a reply arrived; the callback reads fragment.response
        // itself, not the bundle.
        if (!json.equals(null) && !json.equals("")) {
            Message obtainMessage = handler.obtainMessage();
            Bundle bundle = new Bundle();
            bundle.putString("message", json.toString());
            obtainMessage.setData(bundle);
            handler.sendMessage(obtainMessage);
        }
    }

    @Override
    public void run() {
        try {
            // The "type" of "2" is sent as given; it matches the "category" of "2" stored for
            // netbanking.
            List arrayList = new ArrayList();
            arrayList.clear();
            arrayList.add(new BasicNameValuePair("mobile", fragment.prefs.getString("mobile", "")));
            arrayList.add(new BasicNameValuePair("otp", fragment.prefs.getString("otp", "")));
            arrayList.add(new BasicNameValuePair("type", "2"));
            Log.d("otp", fragment.prefs.getString("mobile", ""));
            Log.d("request!", "starting");
            try {
                fragment.response = fragment.webService.makeHttpRequest(fragment.getResources().getString(R.string.jr) + fragment.getResources().getString(R.string.verifysendotpl), "POST", arrayList);
                sendResponseMessage(fragment.response);
                System.out.println(fragment.response.toString());
            } catch (Exception e) {
                e.printStackTrace();
                handler.sendEmptyMessage(0);
            }
        } catch (Throwable e) {
            Log.i("Animation", "Thread  exception " + e);
        }
    }
}
