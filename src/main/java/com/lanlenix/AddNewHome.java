/*
 * Lets the user supply a mobile number, either typed into mobileNoField or taken from a picked
 * contact. onCreate binds the views, starts the fade-in on the "or" label, and attaches listener
 * objects for the back arrow, the pick-contact icon and text changes in the number field.
 * onActivityResult receives the chosen contact, normalizes its phone number and writes it into the
 * same field, so typed and picked numbers end up in one place. A number that cannot be reduced to
 * ten characters brings up an error dialog instead.
 */
package com.lanlenix;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

public class AddNewHome extends Activity {

	/**
	 * onActivityResult compares incoming results against this request code, and ignores any result
	 * that carries a different code.
	 */
	public final int pickContactRequestCode = 2015;

	//Declare Objects
	EditText mobileNoField; 
	ImageView pickContactIcon, backArrow;	
	TextView pickContactText, orLabel, pickLabel;
	
	Animation fadeInAnimation;
	SharedPreferences prefs;
	
	//Declare the variables
	String mobileNumber;
		
	@Override
	public void onActivityResult(int requestCode , int resultCode , Intent data) {
		
		if(requestCode == pickContactRequestCode) {	
			if(resultCode == Activity.RESULT_OK) {
				// The cursor must expose the Phone.NUMBER column, so the returned URI has to refer
				// to phone data; moveToFirst places the cursor on the first row before the number
				// is read.
				Uri contactData = data.getData();
				Cursor cur = getContentResolver().query(contactData , null , null , null , null);
				cur.moveToFirst();
				
				String number = cur.getString(cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
				
				// The branches are tried in order and only the first match runs. A leading 0 is
				// dropped before spaces are removed, so "098765 43210" becomes "9876543210", and
				// the result is shown without a length check.
				if(number.charAt(0) == '0') {
					mobileNumber = number.substring(1);
					mobileNumber = mobileNumber.replaceAll("\\s+", "");
					mobileNoField.setText(mobileNumber);
				}
				else if(number.contains("+91")){
					mobileNumber = number.substring(3);
					mobileNumber = mobileNumber.replaceAll("\\s+", "");
					mobileNoField.setText(mobileNumber);
				}
				
				else if(number.replaceAll("\\s+", "").length() == 10) {
					String trimmedNumber = number.replaceAll("\\s+", "");
					// Exactly 10 digits remain after removing whitespace.
					if(trimmedNumber.length() == 10)
						mobileNoField.setText(trimmedNumber);
				}
				
				else if(number.replaceAll("\\s+", "").length() != 10) {
					String trimmedNumber = number.replaceAll("\\s+", "");
					if(trimmedNumber.length() == 10)
						mobileNoField.setText(trimmedNumber);
					else {
						// A new dialog is built for each failed pick, and AddHomeDismissListener
						// receives that instance so the OK button acts on it.
						final Dialog showErrorBoxInvalidInput = new Dialog(AddNewHome.this);
						showErrorBoxInvalidInput.requestWindowFeature(Window.FEATURE_NO_TITLE);        
						showErrorBoxInvalidInput.setContentView(R.layout.customdialogbox);
						
						TextView errorTitle = (TextView) showErrorBoxInvalidInput.findViewById(R.id.err_title);
						TextView errorText = (TextView) showErrorBoxInvalidInput.findViewById(R.id.err_text);
						
						//Setting Custom font for displaying text
						Typeface custom_font = Typeface.createFromAsset(getAssets(), "DroidSans.ttf");
						errorTitle.setTypeface(custom_font);
						errorText.setTypeface(custom_font);
						errorTitle.setText("Pick Contact");								
						errorText.setText("Please select mobile number only...");
						
						Button okButton = (Button) showErrorBoxInvalidInput.findViewById(R.id.ok_button);	
						okButton.setOnClickListener(new AddHomeDismissListener(this, showErrorBoxInvalidInput));
						//displaying the popup
						showErrorBoxInvalidInput.show();	
					}
				}
			}
		}
	}
			
	@Override	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.addnewhome);
		
		//Instantiate the objects
		mobileNoField = (EditText)findViewById(R.id.mobileno);
		pickContactIcon = (ImageView)findViewById(R.id.pick_contact);
		pickLabel = (TextView)findViewById(R.id.pick);
		pickContactText = (TextView)findViewById(R.id.picktxt);
		backArrow = (ImageView)findViewById(R.id.back_arow);
		
		//initialize animation
		TranslateAnimation slideAnimation = new TranslateAnimation(0, 0, -200, 0);
		
		// Opens the LanleNixWebserviceResponse preferences file in private mode; the other screens
		// here open the same file.
		prefs = getSharedPreferences("LanleNixWebserviceResponse", Context.MODE_PRIVATE);
		//set animation properties				
		slideAnimation.setDuration(1000);
		slideAnimation.setFillAfter(true);
		
		mobileNoField.setVisibility(View.VISIBLE);
		orLabel = (TextView)findViewById(R.id.or);
		fadeInAnimation = AnimationUtils.loadAnimation(AddNewHome.this,R.anim.fade_in);
		orLabel.startAnimation(fadeInAnimation);			
		pickContactIcon.setVisibility(View.VISIBLE);
		pickLabel.setVisibility(View.VISIBLE);
		pickContactText.setVisibility(View.VISIBLE);
		
		// Each listener receives this activity, which gives it access to package-visible fields
		// such as mobileNoField.
		backArrow.setOnClickListener(new AddNewHomeCloseListener(this));
		pickContactIcon.setOnClickListener(new PickContactListener(this));
		
		mobileNoField.addTextChangedListener(new MobileNumberWatcher(this));		
	}
}
