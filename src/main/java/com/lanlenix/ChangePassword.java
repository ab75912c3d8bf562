package com.lanlenix;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

public class ChangePassword extends Activity {

	//Declare the views
	EditText newPasswordField, confirmPasswordField;
	ImageView backArrow;
	Button okButton;
	
	//Declare the String
	String pendingNewPassword, pendingConfirmPassword;
	
	/**
	 * Boxed Boolean, set to false at creation.
	 */
	Boolean isSubmitting = false;	
	
	//NetworkChecker object for checking the connectivity
	NetworkChecker connectionChecker;
	
	//SharedPreference object for storing the data in the mobile phone
	SharedPreferences prefs;
	
	//Integer variable declaration
	int attemptCount = 0;
	
	
	/*********************************************************************************************************
	 * 
	 * This method is used to check whether input field is empty or not
	 * @param   newPassword - text of the new password field
	 * @param   confirmPassword - text of the confirm password field
	 * @return  true if a field is empty
	 * 
	 ********************************************************************************************************/	
	public boolean validateInputs(String newPassword, String confirmPassword) {
		// true means validation failed, which is the inverse of the usual convention.
		boolean validationResult = false;
		
		//Applying Animation if user not select any value
		Animation shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);
				
		//checking the newPassword,confirmPassword are empty or not
		if(newPassword.equals("") && confirmPassword.equals("")) {
			newPasswordField.startAnimation(shakeAnimation);
			validationResult = true;
		}
		else if(newPassword.equals("")) {
			newPasswordField.startAnimation(shakeAnimation);
			validationResult = true;
		}
		else if(confirmPassword.equals("")) {
			// Reached only when the new password is non-empty.
			confirmPasswordField.startAnimation(shakeAnimation);
			validationResult = true;
		}	
		
		return validationResult;
	}				
	
	@Override	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.changepassword);
		
		//Initialize layout views
		backArrow = (ImageView)findViewById(R.id.back_arow);		
	
		newPasswordField = (EditText)findViewById(R.id.newpw);
		confirmPasswordField = (EditText)findViewById(R.id.cnfrmpw);
		okButton = (Button)findViewById(R.id.ok_button);
		
		//Initialise Shared Preference object		
		prefs = getSharedPreferences("LanleNixWebserviceResponse", Context.MODE_PRIVATE);
		
		//Initialize NetworkChecker object
		connectionChecker = new NetworkChecker(this.getApplicationContext());
				
		
		backArrow.setOnClickListener(new FinishOnClickListener2(this));
		// Submission logic lives in ChangePasswordClickListener, which receives this activity.
		okButton.setOnClickListener(new ChangePasswordClickListener(this));				
	}
}
