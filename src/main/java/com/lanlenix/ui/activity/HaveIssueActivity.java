/*
 * Shows a help screen of six category icons inside an activity with two navigation drawers and a
 * custom action bar. onCreate builds a seven-entry left menu of site pages and a seven-entry right
 * account menu, labels the first right entry with the stored user name, and locks the right drawer
 * closed unless the userloggedin preference is 1. openLeftMenuItem and openRightMenuItem turn a
 * list position into an activity launch with a slide animation, then close a drawer. The right
 * menu's last entry logs out by writing 0 to userloggedin. Each icon and list gets a listener
 * object constructed with this activity.
 */
package com.lanlenix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.lanlenix.CodeMessageResult;
import com.lanlenix.IconItemAdapter;
import com.lanlenix.IconListAdapter;
import com.lanlenix.R;
import com.lanlenix.StatusCodeMessage;
import com.lanlenix.TermsConditnFragment;

public class HaveIssueActivity extends android.support.v7.app.AppCompatActivity
{
	DrawerLayout drawerLayout;
	ListView leftDrawerList;

	ListView rightDrawerList;
    android.support.v4.app.ActionBarDrawerToggle drawerToggle;
    
    private CharSequence title;
    private CharSequence drawerTitle;
    ImageView loginIcon,menuIcon;
    
    android.support.v7.app.ActionBar actionBar;
    ImageView walletIcon,rcorpayIcon,promocodeIcon,couponsIcon,accountsIcon,otherIcon;
  	com.google.analytics.tracking.android.GoogleAnalytics adRequest = null;
  	com.google.analytics.tracking.android.Tracker adView = null;
    Boolean isLoggedIn=false;
  	
  	//SHARED PREFERENCES
  	SharedPreferences prefs;
  	SharedPreferences.Editor prefsEditor;
  	
    
    /**
     * Positions follow the order of drawerItem built in onCreate, so reordering that array
     * requires reordering these cases. A position outside 0 to 6 launches nothing but still closes
     * the left drawer.
     */
    void openLeftMenuItem(int position) 
    {
		switch(position)
		{
		case 0:
			   Intent open_Homeintent = new Intent(HaveIssueActivity.this,MainActivity.class);
			   startActivity(open_Homeintent);
			   overridePendingTransition(R.anim.right_in, R.anim.left_out);
			   break;
		case 1:
			   Intent open_Aboutus = new Intent(HaveIssueActivity.this,AboutUsActivity.class);
			   startActivity(open_Aboutus);
			   overridePendingTransition(R.anim.right_in, R.anim.left_out);
			   break;
		case 2:
			   Intent open_Contactus = new Intent(HaveIssueActivity.this,ContactUsActivity.class);
			   startActivity(open_Contactus);
			   overridePendingTransition(R.anim.right_in, R.anim.left_out);
			   break;
		case 3:
			   Intent open_T_Cintent = new Intent(HaveIssueActivity.this,TermsConditnFragment.class);
			   startActivity(open_T_Cintent);
			   overridePendingTransition(R.anim.right_in, R.anim.left_out);
			   break;
		case 4:
			   Intent open_PrivacyIntent = new Intent(HaveIssueActivity.this,PrivacyPolicyActivity.class);
			   startActivity(open_PrivacyIntent);
			   overridePendingTransition(R.anim.right_in, R.anim.left_out);
			   break;
		// Position 5 starts a new instance of this same activity, using the left_in/right_out
		// animation pair instead of the right_in/left_out pair the other entries use.
		case 5:
			   Intent open_HaveIssueintent = new Intent(HaveIssueActivity.this,HaveIssueActivity.class);
			   startActivity(open_HaveIssueintent);
			   overridePendingTransition(R.anim.left_in, R.anim.right_out);
			   break;
		case 6:
			   Intent open_Dealsintent = new Intent(HaveIssueActivity.this,DealsActivity.class);
			   startActivity(open_Dealsintent);
			   overridePendingTransition(R.anim.right_in, R.anim.left_out);
			   break;
		
		}	

  		drawerLayout.closeDrawer(leftDrawerList);
		}
    
	/**
	 * Positions follow the rItems order built in onCreate, from the profile entry at 0 to logout
	 * at 6, and every case uses the left_in/right_out animation pair.
	 */
	final void openRightMenuItem(int position)
	{
		switch(position)
		{
		case 0:
			   Intent open_MyProfileintent = new Intent(HaveIssueActivity.this,ProfileSettingActivity.class);
			   startActivity(open_MyProfileintent);
			   overridePendingTransition(R.anim.left_in, R.anim.right_out);
			   break;
		case 1:
			   Intent open_OrderHistoryintent = new Intent(HaveIssueActivity.this,OrderhistoryActivity.class);
			   startActivity(open_OrderHistoryintent);
			   overridePendingTransition(R.anim.left_in, R.anim.right_out);
			   break;
		case 2:
			   Intent open_Wallet = new Intent(HaveIssueActivity.this,CashwalletActivity.class);
			   startActivity(open_Wallet);
			   overridePendingTransition(R.anim.left_in, R.anim.right_out);
			   break;
		case 3:
			   Intent open_CustomerCare = new Intent(HaveIssueActivity.this,CustomerCareActivity.class);
			   startActivity(open_CustomerCare);
			   overridePendingTransition(R.anim.left_in, R.anim.right_out);
			   break;
		case 4:
			   Intent open_Coupons = new Intent(HaveIssueActivity.this,MyCouponsActivity.class);
			   startActivity(open_Coupons);
			   overridePendingTransition(R.anim.left_in, R.anim.right_out);
			   break;
		case 5:
			   Intent open_MissedActivity = new Intent(HaveIssueActivity.this,MissedCallUsersListActivity.class);
			   startActivity(open_MissedActivity);
			   overridePendingTransition(R.anim.left_in, R.anim.right_out);
			   break;	  
		case 6:
			   //LOGOUT USER
			   prefsEditor=prefs.edit();
			   // Logout only sets the userloggedin preference to 0 and returns to MainActivity.
			   // The commit is synchronous, and a fresh HaveIssueActivity reads the same key in
			   // onCreate to pick the login icon and lock the right drawer, so it sees a
			   // logged-out user.
			   prefsEditor.putString("userloggedin", "0");
			   prefsEditor.commit();
				Intent open_logintent = new Intent(HaveIssueActivity.this,MainActivity.class);
				startActivity(open_logintent);
				overridePendingTransition(R.anim.left_in, R.anim.right_out);
			   break;
		}

		drawerLayout.closeDrawer(leftDrawerList);
	}
    
    @Override
	public void onConfigurationChanged(Configuration config)
    {
        super.onConfigurationChanged(config);
        // The toggle is created in onCreate and must exist before this runs; forwarding lets it
        // resync with the new configuration.
        drawerToggle.onConfigurationChanged(config);
    }

    @Override
	protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragmenthaveissue);
        
        actionBar = getSupportActionBar();
	  	walletIcon=(ImageView)findViewById(R.id.wallet);
	  	rcorpayIcon=(ImageView)findViewById(R.id.rcorpay);
	  	promocodeIcon=(ImageView)findViewById(R.id.promocode);
	  	couponsIcon=(ImageView)findViewById(R.id.coupons);
	  	accountsIcon=(ImageView)findViewById(R.id.accounts);
	  	otherIcon=(ImageView)findViewById(R.id.other);
	 
	  //SHARED PREFERENCES
  	    prefs = getSharedPreferences("LanleNixWebserviceResponse", Context.MODE_PRIVATE);
  	    
	  	getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        // setDisplayOptions with a single flag replaces the whole option set, so after this call
        // only DISPLAY_SHOW_CUSTOM is on, whatever the setters above enabled.
        actionBar.setDisplayOptions(android.support.v7.app.ActionBar.DISPLAY_SHOW_CUSTOM);
        
        // Both titles start as the activity's own title.
        title = drawerTitle = getTitle();
        drawerLayout = (DrawerLayout)findViewById(R.id.drawer_layout);
        leftDrawerList = (ListView)findViewById(R.id.left_drawer);
        rightDrawerList = (ListView)findViewById(R.id.right_drawer);

		// The seven indexes here are the positions openLeftMenuItem switches on.
		StatusCodeMessage[] drawerItem = new StatusCodeMessage[7];
		drawerItem[0] = new StatusCodeMessage(R.drawable.home36x36, getResources().getString(R.string.home));
		drawerItem[1] = new StatusCodeMessage(R.drawable.about_us_36x36, getResources().getString(R.string.aboutus));
		drawerItem[2] = new StatusCodeMessage(R.drawable.contact36x36, getResources().getString(R.string.contactus));
		drawerItem[3] = new StatusCodeMessage(R.drawable.t_c_36x36, getResources().getString(R.string.tc));
		drawerItem[4] = new StatusCodeMessage(R.drawable.privacy36x36, getResources().getString(R.string.pp));
		drawerItem[5] = new StatusCodeMessage(R.drawable.issuemenuicon36x36, getResources().getString(R.string.haveissue));
		drawerItem[6] = new StatusCodeMessage(R.drawable.deals36x36, getResources().getString(R.string.deals));
		
		IconItemAdapter lAdapter = new IconItemAdapter(HaveIssueActivity.this,R.layout.list_view_item_row, drawerItem);
        leftDrawerList.setAdapter(lAdapter);
        leftDrawerList.setOnItemClickListener(new HaveIssueItemClickListener(HaveIssueActivity.this));

        // Index 0 shows the saved name preference, or an empty label when none is stored; indexes
        // 0 to 6 match the cases of openRightMenuItem, with logout last.
        CodeMessageResult[] rItems = new CodeMessageResult[7];
        rItems[0] = new CodeMessageResult(R.drawable.pro_setting36x36, prefs.getString("name", ""));//SET NAME OF THE LOGGED IN USER
        rItems[1] = new CodeMessageResult(R.drawable.order_history36x36, getResources().getString(R.string.orderhistory));
		rItems[2] = new CodeMessageResult(R.drawable.wallet36x36, getResources().getString(R.string.jrwallet));
		rItems[3] = new CodeMessageResult(R.drawable.customercare_icon36x36, getResources().getString(R.string.customer_care));
		rItems[4] = new CodeMessageResult(R.drawable.mycoupon36x36, getResources().getString(R.string.mycoupons));
		rItems[5] = new CodeMessageResult(R.drawable.missedcallrecharges36x36, getResources().getString(R.string.missedcall));
		rItems[6] = new CodeMessageResult(R.drawable.logout36x36, getResources().getString(R.string.logout));
		
		
		IconListAdapter rAdapter = new IconListAdapter(HaveIssueActivity.this,R.layout.right_listview_item, rItems); 
        rightDrawerList.setAdapter(rAdapter);
        rightDrawerList.setOnItemClickListener(new HaveIssueSelectListener(HaveIssueActivity.this));
        // The toggle is registered as the drawer listener so it receives drawer open and close
        // events, and it is also the object onConfigurationChanged forwards to.
        drawerToggle = new android.support.v4.app.ActionBarDrawerToggle(HaveIssueActivity.this, drawerLayout,
        		R.drawable.home36x36, R.string.app_name, R.string.app_name);
        drawerLayout.setDrawerListener(drawerToggle);
		    
		     // The title-bar layout is inflated with no parent and then installed as the action
		     // bar's custom view, which supplies the menu and login icons looked up below.
		     @SuppressWarnings("deprecation")
			     View viewActionBar = ((LayoutInflater)this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.custom_main_titlebar, null);
					 menuIcon=(ImageView)viewActionBar.findViewById(R.id.menuiconimg);
	 				 loginIcon=(ImageView)viewActionBar.findViewById(R.id.loginiconimg); 
			        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#0076A8"));
	 				actionBar.setBackgroundDrawable(colorDrawable);
	 				
					getSupportActionBar().setCustomView(viewActionBar);
					// Only the exact string 1 counts as logged in. Any other value, including a
					// missing key, shows the logged-out icon and keeps the user from swiping the
					// right drawer open.
					if(prefs.getString("userloggedin", "").equals("1"))
					{
						loginIcon.setImageResource(R.drawable.login_after48x48);
					}
					else
					{
						// lock the right drawer closed
						drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED,findViewById(R.id.right_drawer));
						loginIcon.setImageResource(R.drawable.login_before48x48);
					}
					
					// Listeners are attached last, once the drawers, toggle and custom view they
					// work with already exist.
					menuIcon.setOnClickListener(new HaveIssueToggleListener(this));
					loginIcon.setOnClickListener(new HaveIssueLoginToggleListener(this));
					walletIcon.setOnClickListener(new HaveIssueCategory1Listener(this));
					rcorpayIcon.setOnClickListener(new HaveIssueCategory2Listener(this));
					promocodeIcon.setOnClickListener(new HaveIssueCategory3Listener(this));
					couponsIcon.setOnClickListener(new HaveIssueCategory4Listener(this));
					accountsIcon.setOnClickListener(new HaveIssueCategory5Listener(this));
					otherIcon.setOnClickListener(new HaveIssueCategory6Listener(this));
    }

}
