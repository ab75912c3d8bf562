/*
 * Reads the OTP verification reply that SendOtpTask stored on the fragment and acts on its
 * "status" field on the handler's thread. Status "30" closes the OTP dialog, saves card details to
 * preferences and opens PaymentProcessPage with card number and CVV as intent extras. A null reply
 * or status "29" shows an alert instead, and any other status is ignored.
 */
package com.lanlenix;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import org.json.JSONException;

class OtpResponseHandler implements Handler.Callback {
  final SendOtpTask task;
  
  OtpResponseHandler(SendOtpTask sendotptask) {
    super();
    task = sendotptask;
  }
  
  public boolean handleMessage(Message msg) {
      try{
        // The bundle in msg is not read. The reply comes from fragment.otpResponse, so an empty
        // message still reaches the same checks.
        String status = task.fragment.otpResponse == null ? null : task.fragment.otpResponse.getString("status").toString();
        if("30".equals(status)){
              task.fragment.otpDialog.dismiss();
              Intent intent=new Intent(task.fragment.getActivity(),PaymentProcessPage.class);
            task.fragment.prefsEditor = task.fragment.prefs.edit();
              task.fragment. prefsEditor.putString("category", "3");
              task.fragment. prefsEditor.putString("subcategory", task.fragment.cardType);
              intent.putExtra("cardNumber", task.fragment.cardNumber);
              intent.putExtra("cvv", task.fragment.cvv);
              // Month and year are joined with no separator, so "07" and "25" are stored as
              // "0725".
              task.fragment. prefsEditor.putString("expiryDate", task.fragment.expiryMonth + task.fragment.expiryYear);
              task.fragment. prefsEditor.putString("issueBank", "");
              task.fragment. prefsEditor.putString("coupon_data", task.fragment.couponData);

              // commit() writes synchronously, so the values are saved before the next screen
              // starts.
              task.fragment. prefsEditor.commit();
              task.fragment. startActivity(intent);
          }else if(status == null || status.equals("29")){
              AlertDialog.Builder builder = new AlertDialog.Builder(task.fragment.getActivity());
              builder.setMessage(status == null ? task.fragment.getString(R.string.noreply) : "Please recheck and type the OTP code correctly.");
              builder.setTitle("Message");
              builder.setCancelable(true);
              builder.setPositiveButton("Ok",new OtpErrorOkListener(this));
              AlertDialog welcomeAlert = builder.create();
              welcomeAlert.show();

          }
      }
      catch(JSONException e)
      {
          e.printStackTrace();
      }

    return false;
  }
}
