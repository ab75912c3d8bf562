/*
 * Starts checkout from the coupon screen. A logged-in user triggers CouponLoadTask with
 * loadingFlag set to 2. Otherwise the balance and coupon bonus are saved to preferences and the
 * login/signup screen opens.
 */
package com.lanlenix.ui.activity;

import android.content.Intent;
import android.view.View;

class CouponCheckoutClickListener implements View.OnClickListener {
	final CouponActivity activity;

	CouponCheckoutClickListener(CouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent i;
		// A missing preference defaults to the empty string, so only a stored "1" counts as logged
		// in.
		if(activity.prefs.getString("userloggedin", "").equals("1"))
		{
			activity.loadingFlag = 2;
			new CouponLoadTask(activity, activity).execute(new String[0]);
		}
		else
		{

			i = new Intent(activity, LoginSignupActivity.class);
			activity.prefsEditor = activity.prefs.edit();
			activity.prefsEditor.putString("couentered", "1");
			activity.prefsEditor.putString("netpayamt", String.valueOf(activity.balance));
			activity.prefsEditor.putString("couponpayamt", String.valueOf(CouponActivity.selectedBonus));
			activity.prefsEditor.putString("wallet_amt_enter", "");
			activity.prefsEditor.commit();
			activity.startActivity(i);
			
		}
		
	}
}
