/*
 * Dialog button handler that reaches the fragment through handler.task.fragment, sets the OTP
 * submit button text to "OK" and enables the button again.
 */
package com.lanlenix;

import android.content.DialogInterface;

class OtpErrorOkListener implements DialogInterface.OnClickListener {
  final OtpResponseHandler handler;
  
  OtpErrorOkListener(OtpResponseHandler otpresponsehandler) {
    super();
    handler = otpresponsehandler;
  }
  
  public void onClick(DialogInterface dialog, int which) {
	  handler.task.fragment.otpSubmitButton.setText("OK");
	  handler.task.fragment.otpSubmitButton.setEnabled(true);
  }
}
