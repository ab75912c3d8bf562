/*
 * Screen for choosing the mobile number to recharge, either typed in or picked from the phone's
 * contacts. onCreateView animates the widgets into place, shows the quick-recharge link only for a
 * logged-in user, and attaches three helpers: MobileNumberTextWatcher opens the recharge screen
 * once the field holds ten characters, PickContactClickListener2 launches the contact picker, and
 * MobileQuickRechargeClickListener opens quick recharge. A picked contact returns through
 * onActivityResult, which normalises the number and writes it into the field, where the same text
 * watcher takes over.
 */
package com.lanlenix;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlenix.permission.PermissionUtils;

public class MobileNumberFragment extends Fragment {
	EditText mobileNumber;
	ImageView pickContactImage;
	/**
	 * Built by PickContactClickListener2 on each click; onRequestPermissionsResult reuses it to
	 * start the picker once permission is granted.
	 */
	Intent pickIntent;
	String selectedNumber;
	/**
	 * Request code of the contact-picker launch; onActivityResult ignores results carrying any
	 * other code.
	 */
	public final int requestCode = 2015;
	TextView pickButtonText, pickText, qrChargeText, orText;
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	Animation fadeInAnimation;
	/**
	 * Set once in onCreateView and not refreshed afterwards; PickContactClickListener2 starts the
	 * picker only when it is true.
	 */
	boolean hasContactPermission;
	
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.activity_mobile, container, false);

	hasContactPermission = PermissionUtils.checkPermission(getActivity(),
				android.Manifest.permission.READ_CONTACTS);
	 

		mobileNumber = (EditText) v.findViewById(R.id.mobileno);
		pickContactImage = (ImageView) v.findViewById(R.id.pick_contact);
		pickButtonText = (TextView) v.findViewById(R.id.pick);
		pickText = (TextView) v.findViewById(R.id.picktxt);
		qrChargeText = (TextView) v.findViewById(R.id.qrcharge);
		// Slides the number field from 200 pixels above its place down into position over one
		// second; setFillAfter keeps the final state.
		TranslateAnimation objMoveTran = new TranslateAnimation(0, 0, -200, 0);

		prefs = getActivity().getSharedPreferences(
				"LanleNixWebserviceResponse", Context.MODE_PRIVATE);

		objMoveTran.setDuration(1000);

		objMoveTran.setFillAfter(true);
		mobileNumber.startAnimation(objMoveTran);
		mobileNumber.setVisibility(View.VISIBLE);

		orText = (TextView) v.findViewById(R.id.or);

		fadeInAnimation = AnimationUtils
				.loadAnimation(getActivity(), R.anim.fade_in);
		// One Animation instance drives both views, so they fade in together.
		orText.startAnimation(fadeInAnimation);
		qrChargeText.startAnimation(fadeInAnimation);

		// Moves the pick-contact image and its two labels 40 pixels up over one second and, with
		// setFillAfter, leaves them drawn there; their layout positions are not changed.
		TranslateAnimation objMoveTran2 = new TranslateAnimation(0, 0, 0, -40);
		objMoveTran2.setDuration(1000);
		objMoveTran2.setFillAfter(true);

		pickContactImage.startAnimation(objMoveTran2);
		pickText.startAnimation(objMoveTran2);
		pickButtonText.startAnimation(objMoveTran2);

		pickContactImage.setVisibility(View.VISIBLE);
		pickButtonText.setVisibility(View.VISIBLE);
		pickText.setVisibility(View.VISIBLE);

		qrChargeText.setVisibility(View.GONE);
		
		// Only the exact string "1" under "userloggedin" shows the link; a missing key reads as ""
		// and leaves it hidden.
		if(prefs.getString("userloggedin","").equals("1"))
				qrChargeText.setVisibility(View.VISIBLE);
		else
				qrChargeText.setVisibility(View.GONE);
		
		qrChargeText.setOnClickListener(new MobileQuickRechargeClickListener(this));

		pickContactImage.setOnClickListener(new PickContactClickListener2(this));
		mobileNumber.addTextChangedListener(new MobileNumberTextWatcher(this));
		return v;
	}
	
	
	@Override
	public void onRequestPermissionsResult(int requestCode,
		      String perms[],
		      int[] grantResults) {
		
		switch(requestCode){
		// Only request code 123 is handled, and the picker starts only when the first permission
		// in the result was granted.
		case 123:
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				
				startActivityForResult(pickIntent,
							this.requestCode);
			}
		}
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Needs both the picker's request code and RESULT_OK, so a cancelled pick leaves the field
		// unchanged.
		if (requestCode == this.requestCode && resultCode==Activity.RESULT_OK) {

			Uri result = data.getData();

			Cursor cursor = getActivity().getContentResolver()
					.query(result, null, null, null, null);

			// Reads the number column of the first row of the returned contact URI.
			cursor.moveToFirst();
			String phn = cursor.getString(cursor
					.getColumnIndex(Phone.NUMBER)); 
			// strip a leading 0 or the +91 country code from the picked number
			if(phn.charAt(0)=='0')
			{
				// Example: "0 98765 43210" becomes "98765 43210" after substring(1), then
				// "9876543210" once all whitespace is removed.
				selectedNumber = phn.substring(1);
				selectedNumber = selectedNumber.replaceAll("\\s+","");
				// Setting the text fires MobileNumberTextWatcher, which opens the recharge screen
				// when the result is ten characters long.
				mobileNumber.setText(selectedNumber);
			}
			else if(phn.contains("+91")){
				// substring(3) drops the first three characters, so "+91 98765 43210" becomes
				// "9876543210" after whitespace removal.
				selectedNumber = phn.substring(3);
				selectedNumber = selectedNumber.replaceAll("\\s+","");
				mobileNumber.setText(selectedNumber);
			}else if (phn.replaceAll("\\s+","").length() == 10)
			{ 
				// A number with no leading 0 and no "+91" is taken only if it is exactly ten
				// characters once whitespace is removed, e.g. "98765 43210".
				String validNumber=phn.replaceAll("\\s+","");
				if(validNumber.length()==10)// validating phone number length
				mobileNumber.setText(validNumber);
			}
			else if (phn.replaceAll("\\s+","").length() != 10) {
				String validnumber=phn.replaceAll("\\s+","");
				if(validnumber.length()==10)
					mobileNumber.setText(validnumber);
				else{
				// Any other length, such as an eight-character number, raises an error dialog
				// instead of filling the field; its OK button only dismisses it through
				// MobileDialogDismissListener.
				final Dialog dialog = new android.app.Dialog(getActivity());
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.customdialogbox);
				TextView tv1 = (TextView) dialog.findViewById(R.id.err_title);
				TextView tv2 = (TextView) dialog.findViewById(R.id.err_text);
				// The DroidSans.ttf font is loaded from the app assets each time this dialog is
				// built.
				Typeface avenir = Typeface.createFromAsset(getActivity()
						.getAssets(), "DroidSans.ttf");
				tv1.setTypeface(avenir);
				tv2.setTypeface(avenir);
				tv1.setText("Pick Contact");
				tv2.setText("Please select mobile number only...");
				Button okButton = (Button) dialog
						.findViewById(R.id.ok_button);
				okButton.setOnClickListener(new MobileDialogDismissListener(this, dialog));
				dialog.show();
				
				}
			} 
			
		}
	}
}
