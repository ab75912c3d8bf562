/*
 * Shows a contact form with name, company, designation, mobile, email and remarks fields, inside a
 * screen with two navigation drawers and a custom action bar. onCreate binds the views and fills
 * the left drawer with fixed pages. It fills the right drawer with account pages and hands clicks
 * to listener objects that receive this activity. validateForm checks the form in a fixed order
 * and gives feedback only for the first problem it finds, by shaking a field or showing a dialog.
 * The preference key userloggedin is both read and written here and decides whether the right
 * drawer can open, while analytics tracking starts in onStart and stops in onStop.
 */
package com.lanlenix.ui.activity;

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
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlenix.CodeMessageResult;
import com.lanlenix.NetworkChecker;
import com.lanlenix.IconItemAdapter;
import com.lanlenix.IconListAdapter;
import com.lanlenix.R;
import com.lanlenix.StatusCodeMessage;
import com.lanlenix.TermsConditnFragment;

public class ContactUsActivity extends android.support.v7.app.AppCompatActivity 
{
	
	/**
	 * The drawer views and the toggle are assigned in onCreate; openLeftMenuItem,
	 * openRightMenuItem, onConfigurationChanged and onOptionsItemSelected all rely on them being
	 * set.
	 */
	DrawerLayout drawerLayout;
	ListView leftDrawer,rightDrawer;
	android.support.v4.app.ActionBarDrawerToggle drawerToggle;
	android.support.v7.app.ActionBar actionBar;
	/**
	 * Opened in onCreate on the same preferences file name the coupon screen uses, so
	 * openRightMenuItem's logout write depends on onCreate having run first.
	 */
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	NetworkChecker connectionDetector;
	String statusMessage,statusTitle;
	private CharSequence drawerTitle,pageTitle;
	ImageView menuIcon,loginIcon;
	EditText nameField,companyField,designationField,mobileField,emailField,remarksField ;
	String userName,userEmail,userMobile,userCompany,userRemarks;
	Button saveButton;
	Boolean formValid=false;

	com.google.analytics.tracking.android.GoogleAnalytics analytics = null;
	com.google.analytics.tracking.android.Tracker tracker = null;
	
	/*Function that validates the contact us form*/
	public boolean validateForm(String name, String company,
			String designation, String mobileno, String email,String remarks ) 
	{
		// Returns true when a problem was found, so a caller should go on only when it gets false.
		// The checks form one else-if chain, so each call shakes at most one field or shows at
		// most one dialog.
		boolean error=false;
		  // Load wiggle animation
		 final Animation anim = AnimationUtils.loadAnimation(this,R.anim.shake);
		 // First Condition to be checked
		 if (name.equals("") && company.equals("") && designation.equals("") && email.equals("")
				 && mobileno.equals("") && remarks.equals(""))
		 {
			 // When every field is blank only the name field is shaken, which is the same feedback
			 // as a blank name on its own.
			 nameField.startAnimation(anim);
			 error=true;
		 }
		 else if (name.equals(""))
		 {
			 // Blank checks run in the order name, email, mobile, company, designation, remarks.
			 // For example, with the name filled in but email and mobile blank, only the email
			 // field shakes.
			 nameField.startAnimation(anim);
			 error=true;
		 }
		 else if(email.equals(""))
		 {
			 emailField.startAnimation(anim);
			 error=true;
		 }
		 else if(mobileno.equals(""))
		 {
			 mobileField.startAnimation(anim);
			 error=true;
		 }
		 else if(company.equals(""))
		 {
			 companyField.startAnimation(anim);
			 error=true;
		 }
		 else if(designation.equals(""))
		 {
			 designationField.startAnimation(anim);
			 error=true;
		 }
		 else if(remarks.equals(""))
		 {
			 remarksField.startAnimation(anim);
			 error=true;
		 }
		 else if (!isValidEmail(emailField.getText().toString()))
		 {
			 // Reached only when no field is blank. The email format is tested before the phone
			 // format, so a form where both are wrong shows only the email dialog.
			 final Dialog dialog = new Dialog(ContactUsActivity.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.customdialogbox);
				TextView textTitle = (TextView) dialog.findViewById(R.id.err_title);
				TextView textBody = (TextView) dialog.findViewById(R.id.err_text);
				// Setting Font Name
				Typeface typeFace = Typeface.createFromAsset(getAssets(),"DroidSans.ttf");
				textTitle.setTypeface(typeFace);
				textBody.setTypeface(typeFace);
				
				textTitle.setText("Create Account");
				textBody.setText("Please enter valid email address.");
				Button dialogButton = (Button) dialog.findViewById(R.id.ok_button);
				
				// The OK button's listener is given the dialog, so closing it is left to that
				// listener and not to this method.
				dialogButton.setOnClickListener(new EmailErrorDialogListener(ContactUsActivity.this, dialog));
				
				dialog.show();
			 error=true;
		 }
		 else if (!isValidPhone(mobileField.getText().toString()))
		 {
			 // Uses the same dialog layout and font as the email case, but with the mobile-number
			 // message.
			 final Dialog dialog = new Dialog(ContactUsActivity.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.customdialogbox);
				TextView textTitle = (TextView) dialog.findViewById(R.id.err_title);
				TextView textBody = (TextView) dialog.findViewById(R.id.err_text);
				// Setting Font Name
				Typeface typeFace = Typeface.createFromAsset(getAssets(),"DroidSans.ttf");
				textTitle.setTypeface(typeFace);
				textBody.setTypeface(typeFace);
				
				textTitle.setText("Create Account");
				textBody.setText("Please enter valid mobile number.");
				Button dialogButton = (Button) dialog.findViewById(R.id.ok_button);
				 
				dialogButton.setOnClickListener(new PhoneErrorDialogListener(ContactUsActivity.this, dialog));
				
				dialog.show();
			 error=true;
		 }
		return error;
	}
	
	//phone validator
	public final static boolean isValidPhone(CharSequence target) {
	       
	        // A null sequence is rejected before matching, since Pattern.matcher throws on a null
	        // input.
	        if(target == null) 
	        {
	            return false;
	        }
	        else 
	        {
	               // matches() requires the whole text to fit the platform phone pattern, not just
	               // some substring of it.
	               return android.util.Patterns.PHONE.matcher(target).matches();
	        }
	}
	
	//email validator
	public final static boolean isValidEmail(CharSequence target) 
	{
	        if (target == null) 
	        {
	            return false;
	        } 
	        else 
	        {
	            // Matches the whole string against the platform email pattern, so text with a
	            // trailing space does not pass.
	            return android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches();
	        }
	}	
	
	/*to open left menu item*/
	void openLeftMenuItem(int position)
	{
		// Positions follow the order of leftItems built in onCreate: home, about us, contact us,
		// terms, privacy, issue, deals. Reordering that array means changing these cases too.
		switch(position)
		{
		case 0:
			startActivity(new Intent(ContactUsActivity.this,MainActivity.class));
			overridePendingTransition(R.anim.right_in, R.anim.left_out);
			break;
		case 1:
			startActivity(new Intent(ContactUsActivity.this,AboutUsActivity.class));
			overridePendingTransition(R.anim.right_in, R.anim.left_out);
			break;
		case 2:
			startActivity(new Intent(ContactUsActivity.this,ContactUsActivity.class));
			overridePendingTransition(R.anim.right_in, R.anim.left_out);
			break;
		case 3:
			startActivity(new Intent(ContactUsActivity.this,TermsConditnFragment.class));
			overridePendingTransition(R.anim.right_in, R.anim.left_out);
			break;
		case 4:
			startActivity(new Intent(ContactUsActivity.this,PrivacyPolicyActivity.class));
			overridePendingTransition(R.anim.right_in, R.anim.left_out);
			break;
		case 5:
			// Only this left entry uses the left-in/right-out transition, the same one the
			// right-drawer entries use.
			startActivity(new Intent(ContactUsActivity.this,HaveIssueActivity.class));
			overridePendingTransition(R.anim.left_in, R.anim.right_out);
			break;
		case 6:
			startActivity(new Intent(ContactUsActivity.this,DealsActivity.class));
			overridePendingTransition(R.anim.right_in, R.anim.left_out);
			break;
		default:
			break;
		}
		// Runs for every position, including unmatched ones, so the drawer closes even when no
		// screen was started.
		drawerLayout.closeDrawer(leftDrawer);
	}
	
  /* to open right menu item*/
  final void openRightMenuItem(int position)
  {
	 // Positions follow rightItems from onCreate: profile, order history, wallet, customer care,
	 // coupons, missed call, logout. Any other position starts nothing and only closes the drawer.
	 switch(position)
	 {
		case 0:
			startActivity(new Intent(ContactUsActivity.this,ProfileSettingActivity.class));
			overridePendingTransition(R.anim.left_in, R.anim.right_out);
			break;
		case 1:
			startActivity(new Intent(ContactUsActivity.this,OrderhistoryActivity.class));
			overridePendingTransition(R.anim.left_in, R.anim.right_out);
			break;
		case 2:
			startActivity(new Intent(ContactUsActivity.this,CashwalletActivity.class));
			overridePendingTransition(R.anim.left_in, R.anim.right_out);
			break;
		case 3:
			startActivity(new Intent(ContactUsActivity.this,CustomerCareActivity.class));
			overridePendingTransition(R.anim.left_in, R.anim.right_out);
			break;
		case 4:
			startActivity(new Intent(ContactUsActivity.this,MyCouponsActivity.class));
			overridePendingTransition(R.anim.left_in, R.anim.right_out);
			break;
		case 5:
			startActivity(new Intent(ContactUsActivity.this,MissedCallUsersListActivity.class));
			overridePendingTransition(R.anim.left_in, R.anim.right_out);
			break;
		case 6:
			// Logout sets userloggedin to "0" and commits synchronously before MainActivity
			// starts, so the flag is already stored when that screen opens.
			prefsEditor = prefs.edit();
			prefsEditor.putString("userloggedin", "0");
			prefsEditor.commit();
			startActivity(new Intent(ContactUsActivity.this,MainActivity.class));
			overridePendingTransition(R.anim.left_in, R.anim.right_out);
			break;
	 }
	 drawerLayout.closeDrawer(rightDrawer);
  }
	
	@Override 
	public void setTitle(CharSequence title) 
	{
	    // Keeps the title in pageTitle as well as passing it to the support action bar.
	    pageTitle = title;
	    getSupportActionBar().setTitle(pageTitle);
	}
	
	@Override
	protected void onPostCreate(Bundle savedInstanceState)
	{
	        super.onPostCreate(savedInstanceState);
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
	        // The superclass handles the change first; the toggle is then told as well, so its
	        // drawer indicator follows the new configuration.
	        super.onConfigurationChanged(newConfig);
	        // Pass any configuration change to the drawer toggle
	        drawerToggle.onConfigurationChanged(newConfig);
	}
	 
		
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		// setContentView must come before every findViewById below. An exception anywhere in the
		// try block is only printed, and every step after it, such as creating drawerToggle, is
		// skipped.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_contactus);
		try
		{
			analytics = com.google.analytics.tracking.android.GoogleAnalytics.getInstance(getApplicationContext());
			tracker = analytics.getTracker("UA-XXXXXXXX-X");
			
			//assign xml items to variables
			nameField=(EditText)findViewById(R.id.cname);
			companyField=(EditText)findViewById(R.id.ccompany);
			designationField=(EditText)findViewById(R.id.cdesig);
			mobileField=(EditText)findViewById(R.id.cmbl); 
			emailField=(EditText)findViewById(R.id.cmail);
			remarksField=(EditText)findViewById(R.id.remarks);
			saveButton=(Button)findViewById(R.id.save_change_button);
			
			//internet connection checker
			connectionDetector=new NetworkChecker(getApplicationContext());
			
            actionBar = getSupportActionBar();
			
		 //action bar display options
		  getSupportActionBar().setHomeButtonEnabled(true);
		  getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		  getSupportActionBar().setDisplayShowTitleEnabled(false);
		  getSupportActionBar().setDisplayShowHomeEnabled(false);
		  getSupportActionBar().setDisplayShowCustomEnabled(true);
		  
		  //preferences
		  prefs = getSharedPreferences("LanleNixWebserviceResponse", MODE_PRIVATE);
		  
		  // Setting the options as a whole leaves only the custom-view flag on, replacing the
		  // separate flags set just above.
		  actionBar.setDisplayOptions(android.support.v7.app.ActionBar.DISPLAY_SHOW_CUSTOM);
		  // Both titles start as the activity title; setTitle later changes only pageTitle.
		  pageTitle=drawerTitle = getTitle();
		  
		  //to get left and right menu item
		  drawerLayout=(DrawerLayout)findViewById(R.id.drawer_layout);
		  leftDrawer = (ListView) findViewById(R.id.left_drawer);
		  rightDrawer = (ListView) findViewById(R.id.right_drawer);
		  
		  rightDrawer = (ListView) findViewById(R.id.right_drawer);
			
			//set left menu
			StatusCodeMessage leftItems[] = new StatusCodeMessage[] {
					new StatusCodeMessage(R.drawable.home36x36, getResources().getString(R.string.home)),
					new StatusCodeMessage(R.drawable.about_us_36x36,getResources().getString(R.string.aboutus)),
					new StatusCodeMessage(R.drawable.contact36x36, getResources().getString(R.string.contactus)),
					new StatusCodeMessage(R.drawable.t_c_36x36, getResources().getString(R.string.tc)),
					new StatusCodeMessage(R.drawable.privacy36x36, getResources().getString(R.string.pp)),
					new StatusCodeMessage(R.drawable.issuemenuicon36x36, getResources().getString(R.string.haveissue)),
					new StatusCodeMessage(R.drawable.deals36x36, getResources().getString(R.string.deals)),
			};
					 
			// The adapter takes the array as given, so the item order here is the order that
			// openLeftMenuItem switches on.
			IconItemAdapter adapter = new IconItemAdapter(
					this, 
					R.layout.list_view_item_row, 
					leftItems);
			        
			                        leftDrawer.setAdapter(adapter);
			                        
			                        // Left drawer taps go to a listener built with this activity.
			                        leftDrawer.setOnItemClickListener(new ContactUsOnItemClickListener(ContactUsActivity.this));
			                        
			                      //set right menu
			                        CodeMessageResult rightItems[]=new CodeMessageResult[] {
			            				new CodeMessageResult(R.drawable.pro_setting36x36, prefs.getString("name", "")),
			            				new CodeMessageResult(R.drawable.order_history36x36,getResources().getString(R.string.orderhistory)),
			            				new CodeMessageResult(R.drawable.wallet36x36,getResources().getString(R.string.jrwallet)),
			            				new CodeMessageResult(R.drawable.customercare_icon36x36,getResources().getString(R.string.customer_care)),
			            				new CodeMessageResult(R.drawable.mycoupon36x36, getResources().getString(R.string.mycoupons)),
			            				new CodeMessageResult(R.drawable.missedcallrecharges36x36,getResources().getString(R.string.missedcall)),
			            				new CodeMessageResult(R.drawable.logout36x36, getResources().getString(R.string.logout))
			            			};
			                        
			                        // The first right item shows the name stored under key name,
			                        // or an empty label when none is saved. The order of this
			                        // array must match the cases in openRightMenuItem.
			                        IconListAdapter rightadapter=new IconListAdapter(this, R.layout.right_listview_item, rightItems);
			                        
			                        rightDrawer.setAdapter(rightadapter);
			                        
			                        rightDrawer.setOnItemClickListener(new ContactUsItemSelectListener(ContactUsActivity.this));
			                        
			                        // Registered as the drawer listener so open and close events
			                        // update it. onConfigurationChanged and onOptionsItemSelected
			                        // both forward to this same instance.
			                        drawerToggle = new android.support.v4.app.ActionBarDrawerToggle(ContactUsActivity.this, drawerLayout,
			                        		R.drawable.home36x36, R.string.app_name, R.string.app_name);
			                        drawerLayout.setDrawerListener(drawerToggle);
			                        
			                      //inflate custom view
			                        LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			                        // Inflated with no parent because it is attached later through
			                        // setCustomView, not added to a view group.
			                        View customView = mInflater.inflate(R.layout.custom_main_titlebar, null);
			                        
			                        menuIcon=(ImageView)customView.findViewById(R.id.menuiconimg);
			                        loginIcon=(ImageView)customView.findViewById(R.id.loginiconimg);
			                        
			                        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#0076A8"));
			                        actionBar.setBackgroundDrawable(colorDrawable);
			                        
			                        //display custom view
			                        getSupportActionBar().setCustomView(customView);
			                        
			                        //set login icon on header based on user loggedin or not
			                        if(prefs.getString("userloggedin", "").equals("1"))
			                        {
			                        	// Only the exact string "1" counts as logged in. A missing
			                        	// key reads as the empty string and takes the else branch.
			                        	loginIcon.setImageResource(R.drawable.login_after48x48);
			                        }
			                        else
			                        {
			                        	loginIcon.setImageResource(R.drawable.login_before48x48);
			                        	// While logged out the right drawer is locked closed, so
			                        	// its account entries cannot be opened by a swipe.
			                        	drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, findViewById(R.id.right_drawer)); 
			                        }
			                        
			                        //set menu icon click listener
			                        menuIcon.setOnClickListener(new MenuIconClickListener2(ContactUsActivity.this));
			                        
			                        //set log in icon click listener
			                        loginIcon.setOnClickListener(new LoginIconClickListener2(ContactUsActivity.this));
			                        
			                        //watch mobile number input
			                        mobileField.addTextChangedListener(new MobileTextWatcher(ContactUsActivity.this));
			                        
			                       //set save button click listener
			                        saveButton.setOnClickListener(new SaveButtonClickListener(ContactUsActivity.this));
			                        
			                        
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		// Pass the event to ActionBarDrawerToggle, if it returns
        // true, then it has handled the app icon touch event
        if(drawerToggle.onOptionsItemSelected(item))
        {
                       // True means the toggle used the home tap to open or close a drawer, so the
                       // superclass is not called.
                       return true;
        }
        return super.onOptionsItemSelected(item);
	}
	
	@Override
	protected void onStart() 
	{
		super.onStart();
		// Paired with activityStop in onStop, so each visible period of this screen gets a
		// matching start and stop.
		com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	protected void onStop() 
	{
		super.onStop();
		com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStop(this);
	}
}
