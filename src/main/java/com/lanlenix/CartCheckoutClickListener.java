/*
 * Handles the cart's checkout click. A logged-in user (userloggedin equal to "1"; a missing key
 * reads as "" and counts as logged out) gets a wallet fetch task started for the cart. Anyone else
 * has the cart totals saved to preferences and is sent to login or signup.
 */
package com.lanlenix;

import android.content.Intent;
import android.view.View;

import com.lanlenix.ui.activity.CouponActivity;
import com.lanlenix.ui.activity.LoginSignupActivity;

class CartCheckoutClickListener implements View.OnClickListener {
	final CartListview cart;

	CartCheckoutClickListener(CartListview cart) {
		this.cart = cart;
	}

	@Override
	public void onClick(View arg0) {

		if (cart.prefs.getString("userloggedin", "").equals("1")) {

			new WalletFetchTask(cart, cart).execute(new String[0]);
			

		} else {
			Intent i = new Intent(cart, LoginSignupActivity.class);
			// commit writes these values synchronously, so they are stored before the login
			// activity is started.
			cart.prefsEditor = cart.prefs.edit();
			cart.prefsEditor.putString("couentered", "1");
			cart.prefsEditor.putString("netpayamt",
					String.valueOf(cart.selectedAmount));
			cart.prefsEditor.putString("couponpayamt",
					String.valueOf(CouponActivity.selectedBonus));
			cart.prefsEditor.putString("wallet_amt_enter", "");
			cart.prefsEditor.commit();
			cart.startActivity(i);
		}
	}
}
