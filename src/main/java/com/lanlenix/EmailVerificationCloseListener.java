/*
 * Click handler that finishes the EmailVerification activity it was built with, whichever view was
 * clicked.
 */
package com.lanlenix;

import android.view.View;

class EmailVerificationCloseListener implements View.OnClickListener{
	final EmailVerification activity;
	
	EmailVerificationCloseListener(EmailVerification insActivity){
		activity = insActivity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
