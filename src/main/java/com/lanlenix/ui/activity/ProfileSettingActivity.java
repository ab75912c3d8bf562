/*
 * Profile screen where a signed-in user views and edits a locally cached profile and changes their
 * password, with left and right navigation drawers on top. onCreate loads the cached values from
 * the "LanleNixWebserviceResponse" preferences into the form, wires both drawers and the custom
 * action bar, and builds two OTP dialogs for email and mobile verification. Each OTP dialog, the
 * date picker and the save actions send their work to separate listener classes, passing this
 * activity so they can reach its fields. A ViewFlipper switches between the profile and password
 * panels, and onBackPressed steps back through it before the activity finishes. Both save buttons
 * check connectivity first and then run a validator, where a true result means the input was
 * rejected.
 */
package com.lanlenix.ui.activity;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.lanlenix.CodeMessageResult;
import com.lanlenix.IconItemAdapter;
import com.lanlenix.IconListAdapter;
import com.lanlenix.JsonHttpClient;
import com.lanlenix.NetworkChecker;
import com.lanlenix.R;
import com.lanlenix.StatusCodeMessage;
import com.lanlenix.TermsConditnFragment;

import java.util.Calendar;

import org.json.JSONObject;

@SuppressLint("NewApi")
public class ProfileSettingActivity extends android.support.v7.app.AppCompatActivity {

	/**
	 * Static, so every instance of this activity shares them, and each onCreate overwrites them
	 * with the EditText views of the OTP dialogs it has just built.
	 */
	static EditText secondOtpEdit,otpEdit;
	/**
	 * Static like the OTP inputs above and reassigned on every onCreate; otpMessage starts hidden,
	 * while secondOtpMessage keeps the visibility the layout gives it.
	 */
	static TextView secondOtpMessage,otpMessage;

	ImageView menuIcon;
	String initial;
	/**
	 * Copies of the cached profile values, read once in onCreate; the save handlers read the live
	 * widgets into locals instead of these fields.
	 */
	String name,email,mobile,gender,dob,address,city,state,pincode;
	Spinner genderSpinner,stateSpinner;
	String[] genderList,stateList;
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	TextView profileImageText,profileNameText,profileEmailText,profileMobileText,getPhoneText,verifiedMailText;
	TextView verifyMobileText;
	ImageView verifiedIcon;

	String s3,s4;
	String oldPassword,newPassword,confirmPassword,userId;
	StringBuilder sb;

	DrawerLayout drawerLayout;
	ListView leftDrawerList,rightDrawerList;
	private CharSequence drawerTitle,title;
	private Calendar calendar;
	/**
	 * Today's date, captured in onCreate and used as the starting date of a date picker; month is
	 * zero-based because it comes from Calendar.MONTH.
	 */
	int dayOfMonth,month,year;
	ImageView verifiedPhoneIcon;

	EditText addressEdit,cityEdit,pincodeEdit,nameEdit,oldPasswordEdit,newPasswordEdit,confirmPasswordEdit;
	Button nameSaveButton,passwordSaveButton,otpSubmitButton;

	// Network Connection Detector Class
	NetworkChecker networkChecker;

	ImageView profileNameEditIcon,changePasswordIcon;

	Dialog otpDialog,secondOtpDialog;
	Button secondOtpSubmitButton;
	
	ViewFlipper viewFlipper;
	Animation slideInAnimation,slideOutAnimation;

	android.support.v4.app.ActionBarDrawerToggle drawerToggle;
	android.support.v7.app.ActionBar actionBar;

	com.google.analytics.tracking.android.GoogleAnalytics analyticsInstance = null;
	com.google.analytics.tracking.android.Tracker analyticsTracker = null;

	/**
	 * Maps the clicked row index of the left drawer to a screen, in the same order as the
	 * statusMessageSet array built in onCreate; for example, index 3 opens TermsConditnFragment.
	 */
	void openLeftDrawerActivity(int position) {
		switch (position) {
		case 0:
			startActivity(new Intent(ProfileSettingActivity.this, MainActivity.class));
			overridePendingTransition(R.anim.right_in,R.anim.left_out);
			break;
		case 1:
			startActivity(new Intent(ProfileSettingActivity.this, AboutUsActivity.class));
			overridePendingTransition(R.anim.right_in,R.anim.left_out);
			break;
		case 2:
			startActivity(new Intent(ProfileSettingActivity.this, ContactUsActivity.class));
			overridePendingTransition(R.anim.right_in,R.anim.left_out);
			break;
		case 3:
			startActivity(new Intent(ProfileSettingActivity.this, TermsConditnFragment.class));
			overridePendingTransition(R.anim.right_in,R.anim.left_out);
			break;
		case 4:
			startActivity(new Intent(ProfileSettingActivity.this, PrivacyPolicyActivity.class));
			overridePendingTransition(R.anim.right_in,R.anim.left_out);
			break;
		case 5:
			// Only this entry uses the left_in/right_out pair; every other left-drawer entry
			// slides right_in/left_out.
			startActivity(new Intent(ProfileSettingActivity.this, HaveIssueActivity.class));
			overridePendingTransition(R.anim.left_in,R.anim.right_out);
			break;
		case 6:
			startActivity(new Intent(ProfileSettingActivity.this, DealsActivity.class));
			overridePendingTransition(R.anim.right_in,R.anim.left_out);
			break;
		}
		// Runs for every position, including indexes with no case, so an unmatched tap still
		// closes the drawer.
		drawerLayout.closeDrawer(leftDrawerList);
	}

	/**
	 * Maps right drawer row indexes to screens in the same order as codeMessageArray in onCreate,
	 * where row 0 shows the user's name and row 6 is logout.
	 */
	final void openRightDrawerActivity(int position) {
		switch (position) {
		case 0:
			// Row 0 starts another copy of this same activity on top of the current one.
			startActivity(new Intent(this,ProfileSettingActivity.class));
			overridePendingTransition(R.anim.left_in,R.anim.right_out);
			break;
		case 1:
			startActivity(new Intent(this,OrderhistoryActivity.class));
			overridePendingTransition(R.anim.left_in,R.anim.right_out);
			break;
		case 2:
			startActivity(new Intent(this,CashwalletActivity.class));
			overridePendingTransition(R.anim.left_in,R.anim.right_out);
			break;
		case 3:
			startActivity(new Intent(this,CustomerCareActivity.class));
			overridePendingTransition(R.anim.left_in,R.anim.right_out);
			break;
		case 4:
			startActivity(new Intent(this,MyCouponsActivity.class));
			overridePendingTransition(R.anim.left_in,R.anim.right_out);
			break;
		case 5:
			startActivity(new Intent(this,MissedCallUsersListActivity.class));
			overridePendingTransition(R.anim.left_in,R.anim.right_out);
			break;
		case 6:
			// Logout only sets the "userloggedin" preference to "0" and goes to MainActivity; the
			// other cached profile keys are left in place.
			prefsEditor = prefs.edit();
			prefsEditor.putString("userloggedin","0");
			// commit writes synchronously, so the logged-out flag is stored before MainActivity
			// starts.
			prefsEditor.commit();	
			startActivity(new Intent(this,MainActivity.class));
			overridePendingTransition(R.anim.left_in,R.anim.right_out);
			break;
		}
		drawerLayout.closeDrawer(rightDrawerList);
	}

	/**
	 * The public (View) signature fits an XML onClick handler; the edit-name icon moves the
	 * flipper forward and the change-password icon moves it back.
	 */
	public void Changelayout(View v){
		if(v.getId() == R.id.profilenameedit){
			viewFlipper.showNext();
		}else if(v.getId() == R.id.changepwd){
			viewFlipper.showPrevious();
		}
	}

	/**
	 * Returns true when the form is rejected, shaking the first empty field in the order old, new,
	 * confirm; if all three are empty, only the old-password field shakes. It does not compare the
	 * new and confirm values, because the save handler does that.
	 */
	public boolean validatePasswordForm(String oldpwd,String newpwd,String confirmpwd){

		Animation anim = AnimationUtils.loadAnimation(ProfileSettingActivity.this,R.anim.shake);
		// Whitespace counts as content, since the checks compare with "" exactly, so "  " passes
		// as a filled field.
		if(oldpwd.equals("") && newpwd.equals("") && confirmpwd.equals("")){
			oldPasswordEdit.startAnimation(anim);
			return true;
		}else if(oldpwd.equals("")){
			oldPasswordEdit.startAnimation(anim);
			return true;
		}else if(newpwd.equals("")){
			newPasswordEdit.startAnimation(anim);
			return true;
		}else if(confirmpwd.equals("")){
			confirmPasswordEdit.startAnimation(anim);
			return true;
		}
		return false;
	}

	/**
	 * Returns true when the profile form is rejected and false when it may be saved. Empty text
	 * fields and the placeholder spinner choices are caught first, each shaking its own widget. A
	 * non-empty dob must be 10 characters shaped like dd/mm/yyyy, or an error dialog is shown; an
	 * empty dob is accepted.
	 */
	public boolean validateProfileForm(String name,String gender, String dob, String address, String city, String state, String pincode){

		Animation anim = AnimationUtils.loadAnimation(ProfileSettingActivity.this,R.anim.shake);
		// All-empty case: only the name field shakes, and the method returns at once without
		// checking the others.
		if(name.equals("") && gender.equals("Gender") && address.equals("") && city.equals("") && state.equals("Select") && pincode.equals("")){
			nameEdit.startAnimation(anim);
			return true;
		}else if(name.equals("")){
			nameEdit.startAnimation(anim);
			return true;
		}else if(gender.equals("Gender")){
			genderSpinner.startAnimation(anim);
			return true;
		}else if(address.equals("")){
			addressEdit.startAnimation(anim);
			return true;
		}else if(city.equals("")){
			cityEdit.startAnimation(anim);
			return true;
		}else if(state.equals("State")){
			stateSpinner.startAnimation(anim);
			return true;
		}else if(pincode.equals("")){
			pincodeEdit.startAnimation(anim);
			return true;
		}
		else if(!dob.isEmpty()){
			// The slices below assume the separators sit at indexes 2 and 5; for example,
			// "07/11/1994" gives am "07", pm "11" and mp "1994".
			if(dob.length()==10)
			{
				Log.d("if", String.valueOf(dob.length()));
				String am= dob.substring(0,2);
				String pm= dob.substring(3,5);
				String mp= dob.substring(6);

				// parseInt throws NumberFormatException if a slice is not all digits, such as
				// "ab/cd/efgh". Each branch that matches shows the same "Please enter valid date
				// of birth." dialog and returns true.
				if((Integer.parseInt(am)> 31) && (Integer.parseInt(pm)> 12) && (Integer.parseInt(am)<1970))
				{
					// The dialog is built fresh for each rejection, and the OK button only
					// dismisses it; the form keeps what was typed.
					Dialog dialog=new Dialog(this);
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.setContentView(R.layout.customdialogbox);

					TextView err_title = (TextView) dialog.findViewById(R.id.err_title);
					TextView err_text = (TextView) dialog.findViewById(R.id.err_text);

					// Loading fonts from assets folder
					Typeface tf = Typeface.createFromAsset(getAssets(), "DroidSans.ttf");
					// Applying font
					err_title.setTypeface(tf);
					err_text.setTypeface(tf);

					err_title.setText("Validation Error");
					err_text.setText("Please enter valid date of birth.");
					Button okBtn = (Button) dialog.findViewById(R.id.ok_button);
					okBtn.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View arg0) {
							dialog.dismiss();
						}
					});
					dialog.show();
					return true;
				}
				else if(Integer.parseInt(am)> 31)
				{	Log.d("dd", String.valueOf(dob.length()));
					Dialog dialog=new Dialog(this);
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.setContentView(R.layout.customdialogbox);

					TextView err_title = (TextView) dialog.findViewById(R.id.err_title);
					TextView err_text = (TextView) dialog.findViewById(R.id.err_text);

					// Loading fonts from assets folder
					Typeface tf = Typeface.createFromAsset(getAssets(), "DroidSans.ttf");

					// Applying font
					err_title.setTypeface(tf);
					err_text.setTypeface(tf);

					err_title.setText("Validation Error");
					err_text.setText("Please enter valid date of birth.");
					Button okBtn = (Button) dialog.findViewById(R.id.ok_button);
					okBtn.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View arg0) {
							dialog.dismiss();
						}
					});
					dialog.show();
					return true;
				}
				else if(Integer.parseInt(pm)> 12)
				{
					Log.d("mm", String.valueOf(dob.length()));
					Dialog dialog=new Dialog(this);
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.setContentView(R.layout.customdialogbox);

					TextView err_title = (TextView) dialog.findViewById(R.id.err_title);
					TextView err_text = (TextView) dialog.findViewById(R.id.err_text);

					// Loading fonts from assets folder
					Typeface tf = Typeface.createFromAsset(getAssets(), "DroidSans.ttf");

					// Applying font
					err_title.setTypeface(tf);
					err_text.setTypeface(tf);

					err_title.setText("Validation Error");
					err_text.setText("Please enter valid date of birth.");
					Button okBtn = (Button) dialog.findViewById(R.id.ok_button);
					okBtn.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View arg0) {
							dialog.dismiss();
						}
					});
					dialog.show();
					return true;
				}

				else if(Integer.parseInt(mp)< 1970)
				{
					Log.d("yy", mp);
					Dialog dialog=new Dialog(this);
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.setContentView(R.layout.customdialogbox);

					TextView err_title = (TextView) dialog.findViewById(R.id.err_title);
					TextView err_text = (TextView) dialog.findViewById(R.id.err_text);

					// Loading fonts from assets folder
					Typeface tf = Typeface.createFromAsset(getAssets(), "DroidSans.ttf");

					// Applying font
					err_title.setTypeface(tf);
					err_text.setTypeface(tf);

					err_title.setText("Validation Error");
					err_text.setText("Please enter valid date of birth.");
					Button okBtn = (Button) dialog.findViewById(R.id.ok_button);
					okBtn.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View arg0) {
							dialog.dismiss();
						}
					});
					dialog.show();
					return true;
				}

			}
			else
			{		Dialog dialog=new Dialog(this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.customdialogbox);

			TextView err_title = (TextView) dialog.findViewById(R.id.err_title);
			TextView err_text = (TextView) dialog.findViewById(R.id.err_text);

			// Loading fonts from assets folder
			Typeface tf = Typeface.createFromAsset(getAssets(), "DroidSans.ttf");

			// Applying font
			err_title.setTypeface(tf);
			err_text.setTypeface(tf);

			err_title.setText("Validation Error");
			err_text.setText("Please enter valid date of birth.");
			Button okBtn = (Button) dialog.findViewById(R.id.ok_button);
			okBtn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					dialog.dismiss();
				}
			});
			dialog.show();
			return true;
			}
		}

		// A dob of 10 characters that passes the day, month and year checks, or an empty dob,
		// falls through to here and is accepted.
		return false;
	}

	/**
	 * Starts a new unpooled thread on each call, so two calls run two OTP requests at the same
	 * time.
	 */
	protected void startBackgroundTask() {
		new Thread(new ProfileOtpRequestRunnable(this)).start();
	}

	@Override
	public void onBackPressed() {

		// Back steps through the flipper: child 1 returns to child 0, and only child 0 finishes
		// the activity.
		if(viewFlipper.getDisplayedChild() == 1){
			viewFlipper.showPrevious();
			Log.d("get", String.valueOf(viewFlipper.getCurrentView().getId()));
		}else if (viewFlipper.getDisplayedChild() == 2){
			// showNext from child 2 moves to child 3, or wraps around to child 0 if child 2 is the
			// last child; back presses on any other child are ignored.
			viewFlipper.showNext();
		}else if(viewFlipper.getDisplayedChild() == 0){
			finish();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Keeps the drawer toggle's state in step with rotation and other configuration changes.
		drawerToggle.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_profile_setting);

		// Everything below is inside one try block; if any step throws, the trace is printed and
		// the remaining setup is skipped, which leaves later fields such as drawerLayout or
		// viewFlipper null.
		try {

			analyticsInstance = com.google.analytics.tracking.android.GoogleAnalytics.getInstance(getApplicationContext());
			analyticsTracker = analyticsInstance.getTracker("UA-XXXXXXXX-X");
			stateList = getResources().getStringArray(R.array.statelist);
			genderList = getResources().getStringArray(R.array.genderlist);

			networkChecker = new NetworkChecker(getApplicationContext());

			// email and mobile verification
			verifiedMailText = (TextView) findViewById(R.id.verifiedtext);
			verifyMobileText = (TextView) findViewById(R.id.verifymobile);
			verifiedIcon = (ImageView) findViewById(R.id.verifiedicon);
			verifiedPhoneIcon = (ImageView) findViewById(R.id.verifiedphn);

			genderSpinner=(Spinner) findViewById(R.id.gender_spinner);
			stateSpinner=(Spinner) findViewById(R.id.state_spinner);
			addressEdit = (EditText) findViewById(R.id.address);
			cityEdit = (EditText) findViewById(R.id.city);
			pincodeEdit = (EditText) findViewById(R.id.pincode);
			getPhoneText = (TextView) findViewById(R.id.getphn);
			nameEdit = (EditText) findViewById(R.id.namechange);
			oldPasswordEdit = (EditText) findViewById(R.id.oldpassword);
			newPasswordEdit = (EditText) findViewById(R.id.change_password);
			confirmPasswordEdit = (EditText) findViewById(R.id.confirm_password);
			nameSaveButton = (Button) findViewById(R.id.save_changename_button);
			passwordSaveButton = (Button) findViewById(R.id.pwdsave_change_button);

			sb = new StringBuilder();

			/************************* Start DRAWER CODE *****************************/
			// drawer layout
			actionBar = getSupportActionBar();


			profileImageText = (TextView) findViewById(R.id.profileimage);
			profileNameText = (TextView) findViewById(R.id.profilename);
			profileEmailText = (TextView) findViewById(R.id.profilemail);
			profileMobileText = (TextView) findViewById(R.id.profilemobile);

			// Every cached profile value comes from this private preferences file, with "" as the
			// default for a missing key.
			prefs = getSharedPreferences("LanleNixWebserviceResponse", Context.MODE_PRIVATE);

			name = prefs.getString("name","").toString();
			email = prefs.getString("email","").toString();
			mobile = prefs.getString("mobile","").toString();
			address=prefs.getString("address", "").toString();
			city=prefs.getString("city", "").toString();
			state=prefs.getString("state","").toString();
			pincode=prefs.getString("pincode","").toString();

			dob=prefs.getString("dob","").toString();
			gender=prefs.getString("gender","").toString();

			// Logs the gender value under the tag "state".
			Log.d("state", gender);

			// Only the exact string "1" counts as verified; a missing key reads as "" and shows
			// "Not Verified" in orange.
			if(prefs.getString("verified_mail","").equals("1")){
				verifiedMailText.setText("Verified");
				Log.d("emailveri",prefs.getString("verified_mail",""));
				verifiedMailText.setTextColor(Color.parseColor("#0076A8"));
			}
			else{
				verifiedMailText.setText("Not Verified");
				verifiedMailText.setTextColor(Color.parseColor("#F79633"));
			}

			if(prefs.getString("user_verified","").equals("1")){
				verifyMobileText.setText("Verified");
				verifyMobileText.setTextColor(Color.parseColor("#0076A8"));
			}
			else{
				verifyMobileText.setText("Not Verified");
				verifyMobileText.setTextColor(Color.parseColor("#F79633"));
			}

			// Tapping the mobile label starts one listener and tapping the email label starts
			// another; both labels respond whether or not they show "Verified".
			verifyMobileText.setOnClickListener(new ProfileVerifyClickListener(this));

			verifiedMailText.setOnClickListener(new ProfileMobileVerifyClickListener(this));


			//Otp section
			otpDialog = new Dialog(this);
			otpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			otpDialog.setContentView(R.layout.customotp_dialog);
			otpDialog.setCanceledOnTouchOutside(false);	

			TextView textDesc = (TextView) otpDialog.findViewById(R.id.textView1);
			// The instruction text ends with the cached email address, so this dialog handles
			// email verification.
			textDesc.setText(getResources().getString(R.string.otpmailtxt)+" "+prefs.getString("email",""));

			// Setting Dialog Title
			TextView otperr_title = (TextView) otpDialog.findViewById(R.id.err_title);
			otpEdit = (EditText) otpDialog.findViewById(R.id.edt_otp);
			otpMessage =(TextView) otpDialog.findViewById(R.id.otpmsg);
			otpMessage.setVisibility(View.GONE);
			final TextView err_text = (TextView) otpDialog.findViewById(R.id.otp_message);
			TextView txt_click = (TextView) otpDialog.findViewById(R.id.txt_resend);


			otperr_title.setText("Verify OTP");

			otpSubmitButton = (Button) otpDialog.findViewById(R.id.btn_otp_Submit);

			// err_text is final so the submit listener can write its result into the dialog's
			// message view.
			otpSubmitButton.setOnClickListener(new ProfileOtpSubmitClickListener(this, err_text));

			txt_click.setOnClickListener(new MailOtpClickListener(this));

			//second dialog for mobile verification
			secondOtpDialog = new Dialog(this);
			secondOtpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			secondOtpDialog.setContentView(R.layout.customotp_dialog);
			secondOtpDialog.setCanceledOnTouchOutside(false);	

			// Setting Dialog Title
			TextView secondOtperr_title = (TextView) secondOtpDialog.findViewById(R.id.err_title);
			secondOtpEdit = (EditText) secondOtpDialog.findViewById(R.id.edt_otp);
			secondOtpMessage =(TextView) secondOtpDialog.findViewById(R.id.otpmsg);
			final TextView secondErr_text = (TextView) secondOtpDialog.findViewById(R.id.otp_message);
			TextView secondTxt_click = (TextView) secondOtpDialog.findViewById(R.id.txt_resend);


			secondOtperr_title.setText("Verify OTP");

			secondOtpSubmitButton = (Button) secondOtpDialog.findViewById(R.id.btn_otp_Submit);

			secondOtpSubmitButton.setOnClickListener(new VerifyOtpClickListener(this, secondErr_text));

			secondTxt_click.setOnClickListener(new MobileOtpClickListener(this));


			// setting values to form fields
			if(!address.equals("")){
				addressEdit.setText(address);
			}

			if(!city.equals("")){
				cityEdit.setText(city);
			}

			if(!pincode.equals("")){
				pincodeEdit.setText(pincode);
			}

			// The date of birth is shown in the getPhoneText view, which also serves as the date
			// picker trigger further down.
			if(dob.equals("")){
				getPhoneText.setText("");
			}else{
				getPhoneText.setText(dob);
			}

			// The stored state is an index key from "0" to "36"; the match at index i chooses
			// stateList[i], so a stored "3" selects stateList[3]. stateIndexKeys and
			// selectedStateName2 are field initializers, so they are set before onCreate runs even
			// though they are declared lower in the class.
			for (int i = 0; i < stateIndexKeys.length; i++) {
				if(stateIndexKeys[i].equals(state)){
					selectedStateName2 = stateList[i];
				}
			}

			// Set before the adapter is attached; what a selection does is decided by
			// SpinnerItemSelectedListener.
			stateSpinner.setOnItemSelectedListener(new SpinnerItemSelectedListener(this));

			// First character of the name, uppercased below for the avatar text; an empty name
			// gives "".
			initial = name.isEmpty() ? "" : name.substring(0, 1);
			profileImageText.setText(initial.toUpperCase());
			profileNameText.setText(name);
			profileEmailText.setText(email);
			profileMobileText.setText(mobile);
			nameEdit.setText(name);

			genderSpinner.setAdapter(new ArrayAdapter<String>(this, R.layout.spinner_item_row, genderList));
			stateSpinner.setAdapter(new ArrayAdapter<String>(this, R.layout.spinner_item_row, stateList));

			// With no cached gender, the spinner selects its "Gender" placeholder, which
			// validateProfileForm rejects.
			if(gender.equals("")){
				genderSpinner.setSelection(((ArrayAdapter<String>) genderSpinner.getAdapter()).getPosition("Gender"));
			}else{
				genderSpinner.setSelection(((ArrayAdapter<String>) genderSpinner.getAdapter()).getPosition(gender));
			}

			// When no stored key matched, the state spinner keeps its default position.
			if(!selectedStateName2.equals("")){
				stateSpinner.setSelection(((ArrayAdapter<String>) stateSpinner.getAdapter()).getPosition(selectedStateName2));
			}

			getSupportActionBar().setHomeButtonEnabled(true);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setDisplayShowTitleEnabled(false);
			getSupportActionBar().setDisplayShowHomeEnabled(false);
			getSupportActionBar().setDisplayShowCustomEnabled(true);
			// setDisplayOptions with a single flag replaces the whole option mask, so after this
			// line only the custom view option is set.
			actionBar.setDisplayOptions(android.support.v7.app.ActionBar.DISPLAY_SHOW_CUSTOM);

			// title and drawerTitle both start as the activity title; setTitle below updates only
			// title.
			title = drawerTitle = getTitle();

			// Drawer Layout
			drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
			leftDrawerList = (ListView) findViewById(R.id.left_drawer);
			//Right Side Drawer Layout
			rightDrawerList = (ListView) findViewById(R.id.right_drawer);

			// Left Drawer List
			StatusCodeMessage[] statusMessageSet = {
					new StatusCodeMessage(R.drawable.home36x36,
							getResources().getString(R.string.home)),
							new StatusCodeMessage(R.drawable.about_us_36x36,
									getResources().getString(R.string.aboutus)),
									new StatusCodeMessage(
											R.drawable.contact36x36,
											getResources()
											.getString(R.string.contactus)),
											new StatusCodeMessage(R.drawable.t_c_36x36,
													getResources().getString(R.string.tc)),
													new StatusCodeMessage(R.drawable.privacy36x36,
															getResources()
															.getString(R.string.pp)),
															new StatusCodeMessage(
																	R.drawable.issuemenuicon36x36,
																	getResources().getString(R.string.haveissue)),
																	new StatusCodeMessage(
																			R.drawable.deals36x36,
																			getResources().getString(R.string.deals)) };

			// Add the custom icon/ message adapter to the drawer
			IconItemAdapter drawerListAdapter = new IconItemAdapter(this,
					R.layout.list_view_item_row, statusMessageSet);
			// Row order here must match the case numbers in openLeftDrawerActivity, since the
			// click handler passes only the row position.
			leftDrawerList.setAdapter(drawerListAdapter);

			// Sets the drawer item click listener
			leftDrawerList.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
						long arg3) {
					openLeftDrawerActivity(arg2);
				}
			});

			// Right Side Drawer List
			CodeMessageResult[] codeMessageArray = {
					new CodeMessageResult(R.drawable.pro_setting36x36, prefs.getString("name","")),
					new CodeMessageResult(R.drawable.order_history36x36, getResources()
							.getString(R.string.orderhistory)),
							new CodeMessageResult(R.drawable.wallet36x36, getResources()
									.getString(R.string.jrwallet)),
									new CodeMessageResult(R.drawable.customercare_icon36x36, getResources()
											.getString(R.string.customer_care)),
											new CodeMessageResult(R.drawable.mycoupon36x36,
													getResources().getString(R.string.mycoupons)),
													new CodeMessageResult(R.drawable.missedcallrecharges36x36,
															getResources().getString(R.string.missedcall)),
															new CodeMessageResult(R.drawable.logout36x36,
																	getResources().getString(R.string.logout)) };

			// Add the custom icon/ message adapter to the drawer
			IconListAdapter codeMessageAdapter = new IconListAdapter(this,
					R.layout.right_listview_item, codeMessageArray);
			// Row order must match the case numbers in openRightDrawerActivity, with logout last
			// at index 6.
			rightDrawerList.setAdapter(codeMessageAdapter);

			rightDrawerList.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
						long arg3) {
					openRightDrawerActivity(arg2);
				}
			});

			drawerToggle = new android.support.v4.app.ActionBarDrawerToggle(ProfileSettingActivity.this, drawerLayout,
					R.drawable.home36x36, R.string.app_name, R.string.app_name);
			// Registers the toggle as the drawer listener so it is told when a drawer opens or
			// closes.
			drawerLayout.setDrawerListener(drawerToggle);

			LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View mCustomView = mInflater.inflate(
					R.layout.custom_main_titlebar, null);
			menuIcon = (ImageView) mCustomView.findViewById(R.id.menuiconimg);
			// loginIcon is a field declared further down; it opens the right drawer.
			loginIcon = (ImageView) mCustomView.findViewById(R.id.loginiconimg);

			actionBar.setBackgroundDrawable(new ColorDrawable(Color
					.parseColor("#0076A8")));

			getSupportActionBar().setCustomView(mCustomView);

			// Opening one drawer also closes the other, so both are never open together; a second
			// tap closes the open drawer.
			menuIcon.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (!drawerLayout
							.isDrawerOpen(leftDrawerList)) {
						drawerLayout
						.openDrawer(leftDrawerList);
						drawerLayout
						.closeDrawer(rightDrawerList);
					} else {
						drawerLayout
						.closeDrawer(leftDrawerList);
					}
				}
			});

			loginIcon.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (!drawerLayout
							.isDrawerOpen(rightDrawerList)) {
						drawerLayout
						.openDrawer(rightDrawerList);
						drawerLayout.closeDrawer(leftDrawerList);
					} else {
						drawerLayout
						.closeDrawer(rightDrawerList);
					}
				}
			});

			profileNameEditIcon = (ImageView) findViewById(R.id.profilenameedit);
			changePasswordIcon = (ImageView) findViewById(R.id.changepwd);

			viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);
			slideInAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_top);
			slideOutAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_out_down);        
			// Both flipper directions use the same slide-in and slide-out pair, whichever way the
			// panel moves.
			viewFlipper.setInAnimation(slideInAnimation);
			viewFlipper.setOutAnimation(slideOutAnimation);

			/************************* End DRAWER CODE *****************************/
			calendar = Calendar.getInstance();
			dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
			month = calendar.get(Calendar.MONTH);
			year = calendar.get(Calendar.YEAR);

			// The date of birth view opens its picker through ProfileDateOfBirthClickListener.
			getPhoneText.setOnClickListener(new ProfileDateOfBirthClickListener(this));

			nameSaveButton.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					// With no network, only the alert is shown, and neither validation nor the
					// save runs.
					if (!networkChecker.isNetworkAvailable()) {
						//Showing Alert Dialog
						networkChecker.showAlertDialog(ProfileSettingActivity.this, "No Internet Connection",
								"Connectivity Error", false);
					}
					else{

						String name = nameEdit.getText().toString();
						// getSelectedItem().toString() gives the visible label, so the "Gender"
						// placeholder reaches the validator as the literal text "Gender".
						String gender = genderSpinner.getSelectedItem().toString();
						String address = addressEdit.getText().toString();
						String city = cityEdit.getText().toString();
						String state = stateSpinner.getSelectedItem().toString();
						String pincode = pincodeEdit.getText().toString();
						String dob = getPhoneText.getText().toString();

						// A true result means the form was rejected, and the validator has already
						// shaken the field or shown a dialog.
						if(validateProfileForm(name,gender,dob,address,city,state,pincode)){
							// do nothing
						}else{
							//initialize Animation
							Animation animationBlink = AnimationUtils.loadAnimation(ProfileSettingActivity.this,R.anim.blink);

							// set animation to button object
							nameSaveButton.startAnimation(animationBlink);

							getPhoneText.setText(dob);
							// The actual save is handed to ProfileSaveClickListener by calling its
							// onClick directly with this button's view.
							new ProfileSaveClickListener(ProfileSettingActivity.this).onClick(v);
						}
					}
				}


			});

			passwordSaveButton.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					// Created for every click but only set up and shown when the passwords do not
					// match.
					Dialog dialog=new Dialog(ProfileSettingActivity.this);
					if (!networkChecker.isNetworkAvailable()) {
						//Showing Alert Dialog
						networkChecker.showAlertDialog(ProfileSettingActivity.this, "No Internet Connection",
								"Connectivity Error", false);
					}
					else{

						final String oldpassword = oldPasswordEdit.getText().toString();
						final String newPassword = newPasswordEdit.getText().toString();
						final String confirmPassword = confirmPasswordEdit.getText().toString();

						if(validatePasswordForm(oldpassword, newPassword, confirmPassword)){
							// do nothing
						}else{
							// Exact, case-sensitive comparison; the request is sent only after all
							// three fields are filled and the new and confirm values match.
							if(newPassword.equals(confirmPassword)){
								//initialize Animation
								Animation animationBlink = AnimationUtils.loadAnimation(ProfileSettingActivity.this,R.anim.blink);
								// set animation to button object
								passwordSaveButton.startAnimation(animationBlink);
								// The password change is handed to ProfileAddressSaveClickListener
								// by calling its onClick directly.
								new ProfileAddressSaveClickListener(ProfileSettingActivity.this).onClick(v);

							}else{
								dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
								dialog.setContentView(R.layout.customdialogbox);
								// Setting Dialog Title
								TextView dialog_title = (TextView) dialog.findViewById(R.id.err_title);
								TextView dialog_desc_text = (TextView) dialog.findViewById(R.id.err_text);

								dialog_title.setText("Validation Error");
								dialog_desc_text.setText("New Password and Confirm Password does not match");
								
								// Closing Dialog 
								Button btnMailOk = (Button) dialog.findViewById(R.id.ok_button);
								btnMailOk.setOnClickListener(new OnClickListener() {
									@Override
									public void onClick(View arg0) {

										dialog.dismiss();
									}
								});

								//initialize Animation
								Animation animationBlink = AnimationUtils.loadAnimation(ProfileSettingActivity.this,R.anim.blink);

								// set animation to button object
								passwordSaveButton.startAnimation(animationBlink);

								dialog.show();
							}
						}
					}
				}
			});

		} catch (Exception ex) {
			// Only the stack trace is printed; the user sees a partly set-up screen and no error
			// message.
			ex.printStackTrace();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Pass the event to ActionBarDrawerToggle, if it returns
		// true, then it has handled the app icon touch event
		if (drawerToggle.onOptionsItemSelected(item)) {
			// A true result means the toggle handled a tap on the home icon, so the drawer opened
			// or closed and nothing else runs.
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Index keys for the stored state value, matched by position against stateList; there are 37
	 * keys, "0" to "36".
	 */
	String[] stateIndexKeys = { "0", "1", "2", "3", "4", "5", "6", "7", "8",
			"9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19",
			"20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30",
			"31", "32", "33", "34", "35", "36" };
	Boolean flag = false;
	/**
	 * selectedStateName2 starts as "" so the check in onCreate can tell that no stored state
	 * matched.
	 */
	String selectedStateName, selectedStateName2 = "";

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
	}

	@Override
	public void setTitle(CharSequence title) {
		// Stores the title and puts it on the action bar.
		this.title = title;
		getSupportActionBar().setTitle(this.title);
	}

	JSONObject json = new JSONObject();
	JsonHttpClient appState = new JsonHttpClient();
	int counter = 0;

	ImageView loginIcon;

	@Override
	protected void onStart() {
		super.onStart();

		// Paired with activityStop in onStop so analytics records the screen only while it is
		// visible.
		com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();

		com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStop(this);
	}

	// Opens a date picker for the date of birth field
	View.OnClickListener phoneClickListener = new OnClickListener() {
		// Used only if it is attached to a view.
		@Override
		public void onClick(View v) {
			// After the no-network alert, the method goes on and still opens the picker.
			if (!networkChecker.isNetworkAvailable()) {
				//Showing Alert Dialog
				networkChecker.showAlertDialog(ProfileSettingActivity.this, "No Internet Connection",
						"Connectivity Error", false);
			}

			// The picker opens on today's date, read into year, month and dayOfMonth in onCreate.
			DatePickerDialog dpd = new DatePickerDialog(
					ProfileSettingActivity.this,
					new DatePickerDialog.OnDateSetListener() {
						@Override
						public void onDateSet(DatePicker view, int year,
								int monthOfYear, int dayOfMonth) {
							// monthOfYear is zero-based, hence the +1; numbers are not
							// zero-padded, so 5 March 1990 becomes "5/3/1990".
							String date = dayOfMonth + "/" + (monthOfYear+1) + "/"
									+ year;
							getPhoneText.setText(date);
						}
					}, year, month, dayOfMonth);
			dpd.show();

		}
	};

}
