/*
 * Switches the EmailVerification screen into change-email mode when that radio option is checked,
 * hiding the OTP entry controls and showing the screen flipper.
 */
package com.lanlenix;

import android.view.View;
import android.widget.RadioGroup;

class ChangeEmailRadioListener implements android.widget.RadioGroup.OnCheckedChangeListener{
	final EmailVerification outerClass;
	
	ChangeEmailRadioListener(EmailVerification outerClassInstance){
		outerClass = outerClassInstance;
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if(checkedId == R.id.radiochngemail){
		
			// Clearing the other group first leaves the option checked in only one of the two
			// groups.
			outerClass.emailRadioGroup.clearCheck();
			outerClass.currentEmailRadioGroup.check(R.id.radiochngemail);
			
			outerClass.otpEditText.setVisibility(View.GONE);
			outerClass.submitOtpButton.setVisibility(View.GONE);
			outerClass.resendOtpButton.setVisibility(View.GONE);
			outerClass.screenFlipper.setVisibility(View.VISIBLE);
		}
	}
}
