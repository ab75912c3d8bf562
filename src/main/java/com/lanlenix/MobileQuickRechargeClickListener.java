/*
 * Opens QuickrechargeActivity from the mobile-number screen after storing "mobile" under "qctype"
 * in the fragment's shared preferences.
 */
package com.lanlenix;

import android.content.Intent;
import android.view.View;

import com.lanlenix.ui.activity.QuickrechargeActivity;

class MobileQuickRechargeClickListener implements View.OnClickListener {
	final MobileNumberFragment mobileNumberFragment;

	MobileQuickRechargeClickListener(MobileNumberFragment mobileNumberFragment) {
		this.mobileNumberFragment = mobileNumberFragment;
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent(mobileNumberFragment.getActivity(),
				QuickrechargeActivity.class);
		// Uses prefs as opened in MobileNumberFragment.onCreateView, where this listener is
		// attached.
		mobileNumberFragment.prefsEditor = mobileNumberFragment.prefs.edit();
		mobileNumberFragment.prefsEditor.putString("qctype", "mobile");
		// commit() writes synchronously, so the "qctype" value is already stored when
		// QuickrechargeActivity starts.
		mobileNumberFragment.prefsEditor.commit();
		mobileNumberFragment.startActivity(i);
	}
}
