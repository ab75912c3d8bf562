/*
 * Handles the send-email button on the EmailVerification screen: an empty email field opens a
 * validation dialog, otherwise the activity's stage is set to 3 and an EmailVerifyTask is started.
 */
package com.lanlenix;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

class SendEmailClickListener implements View.OnClickListener{
	final EmailVerification outerClass;
	
	SendEmailClickListener(EmailVerification outerClassInstance){
		outerClass = outerClassInstance;
	}
	
	@Override
	public void onClick(View v) {
		// Only an exactly empty string fails this check; input made of spaces goes on to the task.
		if((outerClass.emailEditText.getText().toString()).equals("")){
			final Dialog dialog = new Dialog(outerClass);
       	 
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.customdialogbox);
            
            TextView errTitle = (TextView)dialog.findViewById(R.id.err_title);
            TextView errText = (TextView)dialog.findViewById(R.id.err_text);
            
            // The font is loaded from the asset file each time this dialog is built.
            Typeface typeFaceNormal = Typeface.createFromAsset(outerClass.getAssets(), "DroidSans.ttf");
            errTitle.setTypeface(typeFaceNormal);
            errText.setTypeface(typeFaceNormal);
            
            errTitle.setText("VALIDATION ERROR");
            errText.setText("Please enter email.");
            
            Button btn_ok = (Button) dialog.findViewById(R.id.ok_button);
            // The OK button's listener holds this dialog and dismisses it.
            btn_ok.setOnClickListener(new SendEmailDismissListener(SendEmailClickListener.this, dialog));
            
            dialog.show();
		}else{
			// stage is assigned before execute(), so it already holds 3 when the task begins.
			outerClass.stage = 3;
			new EmailVerifyTask(outerClass, outerClass).execute();
		}
	}
}
