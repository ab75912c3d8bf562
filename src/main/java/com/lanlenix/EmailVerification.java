/*
 * Drives the email verification screen, which shows the stored email address and holds its OTP and
 * email entry panels in a ViewFlipper with slide animations. onCreate does all the setup: it binds
 * the views, opens shared preferences and checks connectivity through NetworkChecker. If the
 * device is online it sets stage to 1 and runs EmailVerifyTask; otherwise it shows a no-internet
 * dialog. On either path, the two radio groups and the four buttons are then wired to listener
 * objects that receive this activity.
 */
package com.lanlenix;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

public class EmailVerification extends Activity {

	// Connection detector class
	NetworkChecker connectionChecker;

	//Declare the object
	Button submitOtpButton, submitNewOtpButton, resendOtpButton, submitEmailButton;
	EditText otpEditText, newOtpEditText, emailEditText;
	ImageView backArrow;
	RadioGroup emailRadioGroup, currentEmailRadioGroup;
        /**
         * The label of this radio option is built in onCreate from a string resource and the saved
         * email.
         */
        RadioButton englishRadio;
        ViewFlipper screenFlipper;
		
    //Declaring animation
	Animation slideInAnimation, slideOutAnimation;
	
	//Declare SharedPreferences object
	SharedPreferences prefs;		
	/**
	 * Declared for writing preferences, but no editor is obtained in onCreate.
	 */
	SharedPreferences.Editor prefsEditor;
	
	//Declare string
	String emailLabel;
	
	//Declare boolean value
	Boolean isOnline = false;
	
	/**
	 * Set to 1 only when the verification task is started; it stays 0 when the device is offline.
	 */
	int stage = 0;					
				
	@Override 
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.emailverifydialog);	
		
		//Initialize layout variables
		emailRadioGroup = (RadioGroup)findViewById(R.id.radiomail);
		currentEmailRadioGroup = (RadioGroup)findViewById(R.id.radiocmail);
		otpEditText = (EditText)findViewById(R.id.edt_otp);
		newOtpEditText = (EditText)findViewById(R.id.new_edt_otp);
		emailEditText = (EditText)findViewById(R.id.edt_email);
		submitOtpButton = (Button)findViewById(R.id.btn_otp_Submit);
		submitNewOtpButton = (Button)findViewById(R.id.new_btn_otp_Submit);
		resendOtpButton = (Button)findViewById(R.id.btn_otp_resend);
		submitEmailButton = (Button)findViewById(R.id.btn_email_Submit);	
		screenFlipper = (ViewFlipper) findViewById(R.id.viewflipper);
		backArrow = (ImageView)findViewById(R.id.back_arow);
		englishRadio = (RadioButton) findViewById(R.id.radioeng);
		
		//Initialise Shared Preference object
		prefs = getSharedPreferences("LanleNixWebserviceResponse", Context.MODE_PRIVATE);		
				
		//Initialise NetworkChecker object
		connectionChecker = new NetworkChecker(EmailVerification.this.getApplicationContext());					
	
		//Initialise animation variables
		slideInAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_top);
		// The in and out animations are attached to the flipper once, so every later change of its
		// displayed child uses them.
		slideOutAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_out_down);
		screenFlipper.setInAnimation(slideInAnimation);
		screenFlipper.setOutAnimation(slideOutAnimation);
		
		// The option is labeled with the emailtxt string, a space and the email saved in
		// preferences, so it shows the address currently on file.
		englishRadio.setText(getResources().getString(R.string.emailtxt) + " " + prefs.getString("email", ""));
				
		//Setting click listener for closing activity
		backArrow.setOnClickListener(new EmailVerificationCloseListener(this));

			//Checking whether network connection is available or not
			isOnline = connectionChecker.isConnected();
			
			// Connectivity is checked only once, when the screen is created; this method does not
			// retry if the device comes online later.
			if(isOnline) {		
				stage = 1;
				new EmailVerifyTask(EmailVerification.this,EmailVerification.this).execute();
			}
			else {
				// The offline path builds a one-off dialog from the customdialogbox layout, with
				// the custom font and the no-internet strings.
				final Dialog showErrorBoxNetwork = new Dialog(EmailVerification.this);
				showErrorBoxNetwork.requestWindowFeature(Window.FEATURE_NO_TITLE);        
				showErrorBoxNetwork.setContentView(R.layout.customdialogbox);
				
				TextView errorTitle = (TextView) showErrorBoxNetwork.findViewById(R.id.err_title);
				TextView errorText = (TextView) showErrorBoxNetwork.findViewById(R.id.err_text);
				
				//Setting Custom font for displaying text
				Typeface custom_font = Typeface.createFromAsset(getAssets(), "DroidSans.ttf");
				errorTitle.setTypeface(custom_font);
				errorText.setTypeface(custom_font);
				errorTitle.setText(getResources().getString(R.string.nointernet));								
				errorText.setText(getResources().getString(R.string.nointernettxt));
				
				Button okButton = (Button) showErrorBoxNetwork.findViewById(R.id.ok_button);	
				// The listener receives both the activity and this dialog, so OK acts on the
				// dialog it belongs to.
				okButton.setOnClickListener(new EmailVerificationDismissListener(this,showErrorBoxNetwork));				 
				
				//displaying the popup
				showErrorBoxNetwork.show();
			}				 			
			
		//setting radio button checked listener
		emailRadioGroup.setOnCheckedChangeListener(new EmailRadioCheckedListener(this));
		// These listeners are attached after the network branch, so they are in place on both the
		// online and the offline path.
		currentEmailRadioGroup.setOnCheckedChangeListener(new ChangeEmailRadioListener(this));
		
		//setting resend OTP button onclick listener
		resendOtpButton.setOnClickListener(new SendOtpClickListener(this));
		
		//setting submit button onclick listener
		submitOtpButton.setOnClickListener(new VerifyOtpClickListener(this));
		
		//setting new OTP submit button onclick listener
		submitNewOtpButton.setOnClickListener(new VerifyOtpFieldClickListener(this));
				
		// Each button listener receives only this activity, and so works from the views and fields
		// it holds.
		submitEmailButton.setOnClickListener(new SendEmailClickListener(this));
	}
}
