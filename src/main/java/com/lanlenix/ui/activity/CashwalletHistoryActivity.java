/*
 * Runs the wallet history screen, repeating the drawer, action bar and no-connection dialog setup
 * of the wallet screen but wired to its own History listener classes. onCreate looks up the
 * wallet_list and emptytxt views, builds both drawers from paired label and icon arrays and, if
 * the network check passes, starts HistoryFetchTask with this activity as both constructor
 * arguments; otherwise it shows a one-button dialog. Setup here is not wrapped in a try block, so
 * an exception in onCreate propagates to the framework. The two drawer selection methods map
 * positions 0 to 6 onto target screens and then close their drawer.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlenix.CodeMessageResult;
import com.lanlenix.IconItemAdapter;
import com.lanlenix.IconListAdapter;
import com.lanlenix.NetworkChecker;
import com.lanlenix.R;
import com.lanlenix.StatusCodeMessage;
import com.lanlenix.TermsConditnFragment;

import java.util.ArrayList;

public class CashwalletHistoryActivity extends android.support.v7.app.AppCompatActivity {

	SharedPreferences prefs;
	NetworkChecker networkChecker;
	SharedPreferences.Editor prefsEditor;
	/**
	 * Set once in onCreate from the connectivity check.
	 */
	Boolean isOnline = false;
		
	private CharSequence originalTitle,currentTitle;
	DrawerLayout drawerLayout;
	ListView leftDrawerList;
	ListView rightDrawerList;
	android.support.v4.app.ActionBarDrawerToggle drawerToggle;
	android.support.v7.app.ActionBar actionBar; 
	ImageView menuIcon,loginIcon;	
	/**
	 * Raw, untyped list that is created empty along with the activity.
	 */
	ArrayList walletEntries=new ArrayList();
	
	/**
	 * Both views come from the cashwallethistry layout and are looked up in onCreate.
	 */
	ListView walletlist;
	TextView emptytxt;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cashwallethistry);
		
		
		
		actionBar = getSupportActionBar();
		walletlist = (ListView) findViewById(R.id.wallet_list);
		emptytxt = (TextView) findViewById(R.id.emptytxt);
		//Shared Preferences
	    prefs = getSharedPreferences("LanleNixWebserviceResponse",Context.MODE_PRIVATE);
	    
		  		  		  
		//Setup ActionBar.	
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);		
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayShowHomeEnabled(false);
		// The single-flag setDisplayOptions call that follows replaces the whole option set,
		// leaving the custom view as the one enabled display option.
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		//show the custom title view
		actionBar.setDisplayOptions(android.support.v7.app.ActionBar.DISPLAY_SHOW_CUSTOM);
				
		originalTitle = currentTitle = getTitle();
		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		leftDrawerList = (ListView) findViewById(R.id.left_drawer);
		rightDrawerList = (ListView) findViewById(R.id.right_drawer);			
		
		rightDrawerList = (ListView) findViewById(R.id.right_drawer);
		
		//Left Drawer List	
		String[] leftDrawerItems ={getResources().getString(R.string.home),getResources().getString(R.string.aboutus),getResources().getString(R.string.contactus),
                getResources().getString(R.string.tc),getResources().getString(R.string.pp),getResources().getString(R.string.haveissue),getResources().getString(R.string.deals)};
		//left drawer icons list
		int[] left_drawer_icons ={R.drawable.home36x36,R.drawable.about_us_36x36,R.drawable.contact36x36,R.drawable.t_c_36x36,R.drawable.privacy36x36,R.drawable.issuemenuicon36x36,R.drawable.deals36x36};
		
		//IconItemAdapter Object
		StatusCodeMessage[] item_status_codes = new StatusCodeMessage[]
    	{
    	new StatusCodeMessage(left_drawer_icons[0],leftDrawerItems[0]),
    	new StatusCodeMessage(left_drawer_icons[1],leftDrawerItems[1]),
    	new StatusCodeMessage(left_drawer_icons[2],leftDrawerItems[2]),
    	new StatusCodeMessage(left_drawer_icons[3],leftDrawerItems[3]),
    	new StatusCodeMessage(left_drawer_icons[4],leftDrawerItems[4]),
    	new StatusCodeMessage(left_drawer_icons[5],leftDrawerItems[5]),
    	new StatusCodeMessage(left_drawer_icons[6],leftDrawerItems[6]),
    	};
	
		
		// Labels and icons are paired by index, and position i here is case i of
		// onLeftDrawerItemSelected, so the arrays, the holder array and that switch must change
		// together.
		IconItemAdapter adapter = new IconItemAdapter(this,R.layout.list_view_item_row, item_status_codes);
		leftDrawerList.setAdapter(adapter);
		leftDrawerList.setOnItemClickListener(new HistoryLeftDrawerClickListener(this));
		
		//Right Drawer List			
		String[] rightDrawerItems ={prefs.getString("name",""),
									getResources().getString(R.string.orderhistory),
		        					getResources().getString(R.string.jrwallet),
		                            getResources().getString(R.string.customer_care),
		                            getResources().getString(R.string.mycoupons),
		                            getResources().getString(R.string.missedcall),
		                            getResources().getString(R.string.logout)};
		//right drawer icons list
		int[] right_drawer_icons ={R.drawable.pro_setting36x36,R.drawable.order_history36x36,R.drawable.wallet36x36,R.drawable.customercare_icon36x36,R.drawable.mycoupon36x36,R.drawable.missedcallrecharges36x36,R.drawable.logout36x36};
		
		
		//IconListAdapter Object
		CodeMessageResult[] item_code_messages = new CodeMessageResult[]
    	{
    	new CodeMessageResult(right_drawer_icons[0],rightDrawerItems[0]),
    	new CodeMessageResult(right_drawer_icons[1],rightDrawerItems[1]),
    	new CodeMessageResult(right_drawer_icons[2],rightDrawerItems[2]),
    	new CodeMessageResult(right_drawer_icons[3],rightDrawerItems[3]),
    	new CodeMessageResult(right_drawer_icons[4],rightDrawerItems[4]),
    	new CodeMessageResult(right_drawer_icons[5],rightDrawerItems[5]),
    	new CodeMessageResult(right_drawer_icons[6],rightDrawerItems[6])
    	};
		
		// Row 0 shows the saved "name" preference, or an empty label when none is stored;
		// positions line up with the cases of onRightDrawerItemSelected.
		IconListAdapter codeLstAdapter = new IconListAdapter(this,R.layout.right_listview_item, item_code_messages);
		rightDrawerList.setAdapter(codeLstAdapter);
		rightDrawerList.setOnItemClickListener(new HistoryRightDrawerClickListener(this));
		// The toggle links the home button to drawerLayout and follows drawer open and close
		// events once it is registered as the listener.
		drawerToggle = new android.support.v4.app.ActionBarDrawerToggle(CashwalletHistoryActivity.this, drawerLayout,
				R.drawable.home36x36, R.string.app_name, R.string.app_name);
		drawerLayout.setDrawerListener(drawerToggle);
		
		//Setup ActionBar.
		final View customNav = ((LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.custom_main_titlebar, null);
		// The title bar view is inflated with a null parent and takes its layout when
		// setCustomView installs it.
		menuIcon = ((ImageView)customNav.findViewById(R.id.menuiconimg));
		loginIcon = ((ImageView)customNav.findViewById(R.id.loginiconimg));
		// Fixed colour for the action bar background.
		actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#0076A8")));
		getSupportActionBar().setCustomView(customNav);
		menuIcon.setOnClickListener(new HistoryMenuIconClickListener(this));
		loginIcon.setOnClickListener(new HistoryLoginIconClickListener(this));
		
		
		
		//networkChecker for checking internet connection
		networkChecker = new NetworkChecker(getApplicationContext());
		
		//true when an internet connection is available
		isOnline = networkChecker.isConnectingToInternet();
		// The check runs once: online starts the history fetch, offline shows the dialog instead,
		// and this screen does not retry the fetch.
		if(isOnline)
		{
			//Calling AsyncTask for fetching wallet history
			HistoryFetchTask obj = new HistoryFetchTask(this,this);
			// The task runs with an empty argument array and gets this activity through its
			// constructor.
			obj.execute(new String[0]);
		}
		else
		{
			// A no-title dialog from customdialogbox with the DroidSans font from the assets
			// folder; the OK listener gets this dialog along with the activity.
			final Dialog nointernetdialog = new Dialog(CashwalletHistoryActivity.this);
			nointernetdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			nointernetdialog.setContentView(R.layout.customdialogbox);
			final TextView error_title = (TextView)nointernetdialog.findViewById(R.id.err_title);
			final TextView error_txt = (TextView)nointernetdialog.findViewById(R.id.err_text);
			Typeface typeface = Typeface.createFromAsset(getAssets(), "DroidSans.ttf");
			error_title.setTypeface(typeface);
			error_txt.setTypeface(typeface);
			// Literal text is used here, where the wallet screen reads the nointernet string
			// resources.
			error_title.setText("No Internet Connections");
			error_txt.setText("You don't have an internet connection.");
			Button ok_button =(Button)nointernetdialog.findViewById(R.id.ok_button);
			ok_button.setOnClickListener(new HistoryOkDialogClickListener(this,nointernetdialog));
			      nointernetdialog.show();
		}
		
		
				
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Lets the toggle update its state after rotation or other configuration changes;
		// drawerToggle comes from onCreate.
		drawerToggle.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toggle consumes home button taps by opening or closing the drawer; other items fall
		// through to the default handling.
		if (drawerToggle.onOptionsItemSelected(item)) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
	@Override
    public void setTitle(CharSequence title) {
        // Stores the requested title and passes it to the action bar, though onCreate has turned
        // the title display off.
        currentTitle = title;
        getSupportActionBar().setTitle(currentTitle);
    }
	
	/**
	 * Each case starts its target with a right_in/left_out slide, except position 5, which uses
	 * left_in/right_out; positions outside 0 to 6 start nothing, and the left drawer closes every
	 * time.
	 */
	void onLeftDrawerItemSelected(int position){
		switch(position) {
		case 0:
			   startActivity(new Intent(this, MainActivity.class));
			   overridePendingTransition(R.anim.right_in, R.anim.left_out);
			break;
		case 1:
			   startActivity(new Intent(this, AboutUsActivity.class));
			   overridePendingTransition(R.anim.right_in, R.anim.left_out);
			break;
			
		case 2:
			   startActivity(new Intent(this, ContactUsActivity.class));
			   overridePendingTransition(R.anim.right_in, R.anim.left_out);
			
			break;
		case 3:
			   startActivity(new Intent(this, TermsConditnFragment.class));
			   overridePendingTransition(R.anim.right_in, R.anim.left_out);
			break;
		case 4:
			   startActivity(new Intent(this, PrivacyPolicyActivity.class));
			   overridePendingTransition(R.anim.right_in, R.anim.left_out);
			break;
		case 5:
			   startActivity(new Intent(this, HaveIssueActivity.class));
			   overridePendingTransition(R.anim.left_in, R.anim.right_out);			
			break;
		
		case 6:
			   startActivity(new Intent(this, DealsActivity.class));
			   overridePendingTransition(R.anim.right_in, R.anim.left_out);
			break;
			
		default:
			break;
		} 
		drawerLayout.closeDrawer(leftDrawerList);
	}
	
	/**
	 * Right drawer counterpart with left_in/right_out on every case; position 2 leaves history for
	 * the wallet screen, and position 6 logs out.
	 */
	final void onRightDrawerItemSelected(int position){
		switch(position) {
		case 0:
			   startActivity(new Intent(this, ProfileSettingActivity.class));
			   overridePendingTransition(R.anim.left_in, R.anim.right_out);
			break;
		case 1:
			   startActivity(new Intent(this, OrderhistoryActivity.class));
			   overridePendingTransition(R.anim.left_in, R.anim.right_out);
			break;
			
		case 2:
			   startActivity(new Intent(this, CashwalletActivity.class));
			   overridePendingTransition(R.anim.left_in, R.anim.right_out);
			break;
		case 3:
			   startActivity(new Intent(this, CustomerCareActivity.class));
			   overridePendingTransition(R.anim.left_in, R.anim.right_out);
			
			break;
		
		case 4:
			   startActivity(new Intent(this, MyCouponsActivity.class));
			   overridePendingTransition(R.anim.left_in, R.anim.right_out);
			
			break;
		case 5:
			   startActivity(new Intent(this, MissedCallUsersListActivity.class));
			   overridePendingTransition(R.anim.left_in, R.anim.right_out);	
			break;
		
		case 6:
			   
			    // commit writes synchronously, so "userloggedin" is already stored as "0" before
			    // MainActivity starts.
			    prefsEditor = prefs.edit();
			    prefsEditor.putString("userloggedin", "0");
			    prefsEditor.commit();				    	
					
				
			   startActivity(new Intent(this, MainActivity.class));
			   overridePendingTransition(R.anim.left_in, R.anim.right_out);
			break;
			
		default:
			break;
		} 
		// The drawer closes after any position, including unknown ones that start nothing.
		drawerLayout.closeDrawer(rightDrawerList);
	}
	
}
