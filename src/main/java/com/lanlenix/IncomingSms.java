/*
 * Watches incoming SMS broadcasts for messages from two fixed sender addresses and passes the
 * digits in their bodies as a one-time code to the screen in front. Each PDU is decoded, its
 * digits are appended to one buffer, and the class name of the running task's top activity decides
 * whether LoginSignupActivity or the three payment fragments receive the text. Any exception is
 * swallowed, so failures produce no output.
 */
package com.lanlenix;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

import com.lanlenix.ui.activity.LoginSignupActivity;

import java.util.List;

public class IncomingSms extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {

		// The buffer is shared by all PDUs in one broadcast, so digits from every matching part
		// accumulate; a body "Your code is 4821" contributes "4821".
		StringBuffer ctv = new StringBuffer();

		Bundle bundle = intent.getExtras();
		SmsMessage[] msgs = null;

		if (bundle != null)
			try {
				Object[] pdus = (Object[]) bundle.get("pdus");
				msgs = new SmsMessage[pdus.length];

				for (int i = 0; i < msgs.length; i++) {
					msgs[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
					String sender = msgs[i].getDisplayOriginatingAddress();
					String body = msgs[i].getDisplayMessageBody();
					try {
						if (sender.equals("IM-RCHAPP")
								|| sender.equals("DM-RCHAPP")) {

							// collect the digits of the message body
							for (int c = 0; c < body.length(); c++) {
								char ch = body.charAt(c);
								if (Character.isDigit(ch)) {
									ctv.append(ch);
								}
							}
							ActivityManager am = (ActivityManager) context
									.getSystemService(Context.ACTIVITY_SERVICE);
							// Only the most recent task is requested; a top activity other than
							// the two named classes receives nothing.
							List<ActivityManager.RunningTaskInfo> taskInfo = am
									.getRunningTasks(1);
							ComponentName componentInfo = taskInfo.get(0).topActivity;
							if (taskInfo
									.get(0)
									.topActivity
									.getClassName()
									.equals("com.lanlenix.ui.activity.LoginSignupActivity")) {
								LoginSignupActivity.setOtpText(ctv.toString());
							} else if (taskInfo.get(0).topActivity
									.getClassName()
									.equals("com.lanlenix.Payment_Options")) {
								CardPaymentFragment.setOtpText(ctv.toString());
								NetbankingFragment.showOtp(ctv.toString());
								CreditCardFragment.showOtp(ctv.toString());
							}
						}
					} catch (Exception ex) {
					}
				}
			} catch (Exception e) {
			}

	}
}
