/*
 * Buy-button handler. A logged-in user with a network connection opens the deal's redirect URL in
 * a web view. Anyone else is sent to login with the deal saved first.
 */
package com.lanlenix.ui.activity;

import android.content.Intent;
import android.view.View;

import com.lanlenix.R;

class DealsDetailsBuyListener implements View.OnClickListener {
	final DealsDetailsActivity activity;
	
	DealsDetailsBuyListener(DealsDetailsActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		String isLoggedin = "";
		isLoggedin = activity.prefs.getString("userloggedin", "");
		// A missing preference returns "", so only a stored "1" counts as logged in.
		if (isLoggedin.equals("1")) {
			activity.isConnected = activity.networkChecker.isConnected();
			if (activity.isConnected) {
				
				activity.beforeOpenDeal();

				Intent intent = new Intent(activity, DealWebviewActivity.class);

				intent.putExtra(activity.getString(R.string.dealdetailsactivity_intentkey_dealurl), activity.redirectUrl);
				activity.startActivity(intent);
				
				activity.afterOpenDeal();
			}
		} else {
			Intent intent = new Intent(activity, LoginSignupActivity.class);
			// commit writes synchronously, so both keys are saved before finish and before the
			// login screen starts.
			activity.prefsEditor = activity.prefs.edit();
			activity.prefsEditor.putString("dealentered", "1");
			activity.prefsEditor.putString("redirecturi", activity.redirectUrl);
			activity.prefsEditor.commit();
			activity.finish();
			activity.startActivity(intent);
		}
	}
}
