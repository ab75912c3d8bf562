/*
 * Handles the send-OTP button: when the EmailVerification activity reports it is online, stage is
 * set to 1 and an EmailVerifyTask runs; otherwise a no-internet dialog with text from string
 * resources is shown.
 */
package com.lanlenix;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

class SendOtpClickListener implements View.OnClickListener{
	final EmailVerification outerClass;
	
	SendOtpClickListener(EmailVerification outerClassInstance){
		outerClass = outerClassInstance;
	}
	
	@Override
	public void onClick(View v) {
		// isOnline is a field read at click time, so it holds whatever the activity last stored
		// rather than the result of a fresh network check.
		if(outerClass.isOnline){
			outerClass.stage = 1;
            new EmailVerifyTask(outerClass, outerClass).execute();
            
		}else{
			final Dialog dialog = new Dialog(outerClass);
       	 
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.customdialogbox);
            
            TextView errTitle = (TextView)dialog.findViewById(R.id.err_title);
            TextView errText = (TextView)dialog.findViewById(R.id.err_text);
            
            Typeface typeFaceNormal = Typeface.createFromAsset(outerClass.getAssets(), "DroidSans.ttf");
            errTitle.setTypeface(typeFaceNormal);
            errText.setTypeface(typeFaceNormal);
            
            errTitle.setText(outerClass.getResources().getString(R.string.nointernet));
            errText.setText(outerClass.getResources().getString(R.string.nointernettxt));
            
            Button btn_ok = (Button) dialog.findViewById(R.id.ok_button);
            // Here this is the listener itself, which the dismiss listener stores alongside the
            // dialog it closes.
            btn_ok.setOnClickListener(new SendOtpDismissListener(this, dialog));
            
            dialog.show();
		}
	}
}
