/*
 * Posts the saved mobile number and OTP to the verify URL, stores the JSON reply on the fragment,
 * and then messages the handler so OtpResponseHandler can react. The Handler is built in the
 * constructor, so it binds to the constructing thread's Looper. The task should be constructed on
 * the UI thread and run on a worker thread.
 */
package com.lanlenix;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

class SendOtpTask implements Runnable {
  final CreditCardFragment fragment;
  
  public Handler handler;
  
  SendOtpTask(CreditCardFragment creditcardfragment) {
    super();
    fragment = creditcardfragment;
    handler = new Handler(new OtpResponseHandler(this));

  }
  
  /**
   * Wraps the reply's text in a bundle under "message" and queues it to the handler.
   */
  private void sendResponse(JSONObject response) {
    if (!response.equals(null) && !response.equals("")) {
        Message message = handler.obtainMessage();
        Bundle bundle = new Bundle();
        bundle.putString("message", response.toString());
        message.setData(bundle);
        handler.sendMessage(message);
    }
  }
  
  public void run() {

            try {
                List nameValuePairs = new ArrayList();
                nameValuePairs.clear();
                nameValuePairs.add(new BasicNameValuePair("mobile", fragment.prefs.getString("mobile", "")));
                nameValuePairs.add(new BasicNameValuePair("otp", fragment.prefs.getString("otp", "")));
                nameValuePairs.add(new BasicNameValuePair("type", "2"));

                Log.d("request!", "starting");


                try {
                    fragment.otpResponse = fragment.httpClient.makeHttpRequest(
                            fragment.getResources().getString(R.string.jr)+fragment.getResources().getString(R.string.verifysendotpl), "POST", nameValuePairs);
                    this.sendResponse(fragment.otpResponse);

                    System.out.println(fragment.otpResponse.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    // On failure an empty message (what = 0) is still sent, so the handler runs
                    // against whatever otpResponse already holds.
                    handler.sendEmptyMessage(0);
                }
            } catch (Throwable t) {
                Log.i("Animation", "Thread  exception " + t);
            }
        }
    }
