/*
 * Starts the phone-number contact picker for MobileNumberFragment, clearing the number field
 * first.
 */
package com.lanlenix;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

class PickContactClickListener2 implements View.OnClickListener {
	final MobileNumberFragment mobileNumberFragment;

	PickContactClickListener2(MobileNumberFragment mobileNumberFragment) {
		this.mobileNumberFragment = mobileNumberFragment;
	}

	@Override
	public void onClick(View v) {
		// Emptying the field first means a previously entered number does not stay in place while
		// a new one is picked.
		mobileNumberFragment.mobileNumber.setText("");
		// Kept on the fragment so onRequestPermissionsResult can launch the same intent later.
		mobileNumberFragment.pickIntent = new Intent(Intent.ACTION_PICK,
				ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
		// Without contact permission the click still clears the field and builds the intent, but
		// starts nothing.
		if (mobileNumberFragment.hasContactPermission) {
			mobileNumberFragment.startActivityForResult(
					mobileNumberFragment.pickIntent,
					mobileNumberFragment.requestCode);
		}
	}
}
