/*
 * Puts the EmailVerification screen back into OTP mode when the radioeng option is checked,
 * showing the OTP field with its submit and resend buttons and hiding the screen flipper.
 */
package com.lanlenix;

import android.view.View;
import android.widget.RadioGroup;

class EmailRadioCheckedListener implements android.widget.RadioGroup.OnCheckedChangeListener{
	final EmailVerification outerClass;
	
	EmailRadioCheckedListener(EmailVerification outerClassInstance){
		outerClass = outerClassInstance;
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if(checkedId == R.id.radioeng){
		
			outerClass.otpEditText.setVisibility(View.VISIBLE);
			outerClass.submitOtpButton.setVisibility(View.VISIBLE);
			outerClass.resendOtpButton.setVisibility(View.VISIBLE);
			
			outerClass.screenFlipper.setVisibility(View.GONE);
			// Afterwards only emailRadioGroup holds a selection, so the two groups never both show
			// one.
			outerClass.currentEmailRadioGroup.clearCheck();
			outerClass.emailRadioGroup.check(R.id.radioeng);
		}
	}
}
