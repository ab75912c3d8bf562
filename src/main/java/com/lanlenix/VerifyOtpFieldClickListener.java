/*
 * Handles the submit button for the second OTP field: when newOtpEditText is empty a validation
 * dialog opens, otherwise its text is copied into emailLabel, stage becomes 2 and an
 * EmailVerifyTask is started.
 */
package com.lanlenix;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

class VerifyOtpFieldClickListener implements View.OnClickListener{
	final EmailVerification outerClass;
	
	VerifyOtpFieldClickListener(EmailVerification outerClassInstance){
		outerClass = outerClassInstance;
	}
	
	@Override
	public void onClick(View v) {
		// Only an exactly empty string is rejected; input made of spaces counts as an entry.
		if((outerClass.newOtpEditText.getText().toString()).equals("")){
			final Dialog dialog = new Dialog(outerClass);
       	 
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.customdialogbox);
            
            TextView errTitle = (TextView)dialog.findViewById(R.id.err_title);
            TextView errText = (TextView)dialog.findViewById(R.id.err_text);
            
            Typeface typeFaceNormal = Typeface.createFromAsset(outerClass.getAssets(), "DroidSans.ttf");
            errTitle.setTypeface(typeFaceNormal);
            errText.setTypeface(typeFaceNormal);
            
            errTitle.setText("VALIDATION ERROR");
            errText.setText("Please enter OTP.");
            
            Button btn_ok = (Button) dialog.findViewById(R.id.ok_button);
            // The OK button's listener holds this dialog and dismisses it.
            btn_ok.setOnClickListener(new VerifyOtpFieldDismissListener(VerifyOtpFieldClickListener.this, dialog));
            
            dialog.show();
		}else{
			// The text is taken from newOtpEditText, not otpEditText, and both it and stage are
			// set before execute(), so the task starts with these values in place.
			outerClass.emailLabel = outerClass.newOtpEditText.getText().toString();
			outerClass.stage = 2;
            new EmailVerifyTask(outerClass, outerClass).execute();
		}
	}
}
