/*
 * Runs the cash wallet screen. onCreate inflates the layout, builds two navigation drawers from
 * paired label and icon arrays, installs a custom action bar view, and attaches listener objects
 * that each receive this activity. If the network check passes, it starts BalanceFetchTask with
 * this activity as both constructor arguments; otherwise it shows a one-button no-connection
 * dialog. The two drawer selection methods map list positions 0 to 6 onto target screens and then
 * close their drawer, so drawerLayout and both lists must be set in onCreate before they run.
 * onStart and onStop report the visible span of the screen to the analytics tracker.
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
import android.widget.EditText;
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

public class CashwalletActivity extends android.support.v7.app.AppCompatActivity  {
	
	/**
	 * Opened in onCreate on the "LanleNixWebserviceResponse" file; it supplies the user name for
	 * the right drawer's first row and receives the logged-out flag on logout.
	 */
	SharedPreferences prefs;
	NetworkChecker networkChecker;
	SharedPreferences.Editor prefsEditor;
	/**
	 * Set once in onCreate from the connectivity check and not rechecked afterwards.
	 */
	Boolean isOnline = false;
	
	/**
	 * Both start as the activity title; only setTitle changes currentTitle.
	 */
	private CharSequence originalTitle,currentTitle;
	DrawerLayout drawerLayout;
	ListView leftDrawerList;
	ListView rightDrawerList;
	android.support.v4.app.ActionBarDrawerToggle drawerToggle;
	android.support.v7.app.ActionBar actionBar; 
	ImageView menuIcon,loginIcon;
	TextView cashbal,histrylink;
	EditText etamt;
	Button btnAddcash;
	String serverMessage;
	
	/**
	 * These stay null if onCreate throws before they are assigned.
	 */
	com.google.analytics.tracking.android.GoogleAnalytics analytics = null;
	com.google.analytics.tracking.android.Tracker tracker = null;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_cashwallet);
		// Every setup step runs inside this one try block, so an exception at any step is printed
		// and every later step is skipped, which can leave fields such as drawerToggle unset.
		try {
			analytics = com.google.analytics.tracking.android.GoogleAnalytics.getInstance(getApplicationContext());
			tracker = analytics.getTracker("UA-XXXXXXXX-X");
			
			actionBar = getSupportActionBar(); 
			
			//Shared Preferences
		    prefs = getSharedPreferences("LanleNixWebserviceResponse",Context.MODE_PRIVATE);
		    
		  etamt= (EditText) findViewById(R.id.cash_amt);
		  btnAddcash = (Button) findViewById(R.id.addcash_button);
			  		  		  
			//Setup ActionBar.	
			getSupportActionBar().setHomeButtonEnabled(true);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);		
			getSupportActionBar().setDisplayShowTitleEnabled(false);
			getSupportActionBar().setDisplayShowHomeEnabled(false);
			// The setDisplayOptions call that follows passes a single flag, which replaces the
			// whole option set, so the custom view is the one display option left enabled.
			getSupportActionBar().setDisplayShowCustomEnabled(true);
			//show the custom title view
			actionBar.setDisplayOptions(android.support.v7.app.ActionBar.DISPLAY_SHOW_CUSTOM);
					
			originalTitle = currentTitle = getTitle();
			drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
			leftDrawerList = (ListView) findViewById(R.id.left_drawer);
			rightDrawerList = (ListView) findViewById(R.id.right_drawer);	
			cashbal = (TextView) findViewById(R.id.cash_balance);
			histrylink = (TextView) findViewById(R.id.cashwallethistrytxt);
			
			rightDrawerList = (ListView) findViewById(R.id.right_drawer);
			
			//Left Drawer List	
			String[] leftDrawerItems ={getResources().getString(R.string.home),
			        					getResources().getString(R.string.aboutus),
			                            getResources().getString(R.string.contactus),
			                            getResources().getString(R.string.tc),
			                            getResources().getString(R.string.pp),
			                            getResources().getString(R.string.haveissue),
			                            getResources().getString(R.string.deals)};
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
		
			
			// Labels and icons are paired by index, and position i in this list is case i of
			// onLeftDrawerItemSelected; for example, position 5 pairs the issue icon with the
			// haveissue label and opens HaveIssueActivity. Adding or reordering an entry means
			// changing both arrays, the holder array and that switch together.
			IconItemAdapter adapter = new IconItemAdapter(this,R.layout.list_view_item_row, item_status_codes);
			leftDrawerList.setAdapter(adapter);
			leftDrawerList.setOnItemClickListener(new LeftDrawerClickListener(this));
			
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
			// positions line up with the cases of onRightDrawerItemSelected, where position 6 logs
			// out.
			IconListAdapter codeLstAdapter = new IconListAdapter(this,R.layout.right_listview_item, item_code_messages);
			rightDrawerList.setAdapter(codeLstAdapter);
			rightDrawerList.setOnItemClickListener(new RightDrawerClickListener(this));
			// The toggle links the action bar home button to drawerLayout, and registering it as
			// the drawer listener lets it follow open and close events.
			drawerToggle = new android.support.v4.app.ActionBarDrawerToggle(CashwalletActivity.this, drawerLayout,
					R.drawable.home36x36, R.string.app_name, R.string.app_name);
			drawerLayout.setDrawerListener(drawerToggle);
			
			//Setup ActionBar.
			final View customNav = ((LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.custom_main_titlebar, null);
			// The title bar view is inflated with a null parent and gets its layout only when
			// setCustomView installs it.
			menuIcon = ((ImageView)customNav.findViewById(R.id.menuiconimg));
			loginIcon = ((ImageView)customNav.findViewById(R.id.loginiconimg));
			actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#0076A8")));
			getSupportActionBar().setCustomView(customNav);
			// Both icon listeners receive this activity.
			menuIcon.setOnClickListener(new MenuIconClickListener(this));
			loginIcon.setOnClickListener(new LoginIconClickListener(this));
			
			//Amount Input
			etamt.addTextChangedListener(new AmountTextWatcher(this));
			
			//Get Wallet Balance
			networkChecker = new NetworkChecker(getApplicationContext());
			// The check runs once: online starts the balance fetch, offline shows the dialog
			// instead, and the fetch is not retried from this screen.
			isOnline = networkChecker.isConnectingToInternet();
			
			if(isOnline)
			{
				 BalanceFetchTask obj= new BalanceFetchTask(this,this);
				 // The task runs with an empty argument array and gets this activity through its
				 // constructor.
				 obj.execute(new String[0]);
				
				
			}
			else
			{
				// A no-title dialog built from customdialogbox; both text views use the DroidSans
				// font loaded from the assets folder, and the OK listener is given this dialog
				// along with the activity.
				final Dialog nointernetdialog = new Dialog(CashwalletActivity.this);
				nointernetdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				nointernetdialog.setContentView(R.layout.customdialogbox);
				final TextView error_title = (TextView)nointernetdialog.findViewById(R.id.err_title);
				final TextView error_txt = (TextView)nointernetdialog.findViewById(R.id.err_text);
				Typeface typeface = Typeface.createFromAsset(getAssets(), "DroidSans.ttf");
				error_title.setTypeface(typeface);
				error_txt.setTypeface(typeface);
				error_title.setText(getResources().getString(R.string.nointernet));
				error_txt.setText(getResources().getString(R.string.nointernettxt));
				Button ok_button =(Button)nointernetdialog.findViewById(R.id.ok_button);
				ok_button.setOnClickListener(new OkDialogClickListener(this,nointernetdialog));
				      nointernetdialog.show();
			}
			
			
			//History Link click event
			histrylink.setOnClickListener(new HistoryLinkClickListener(this));
			
			//Add Cash button click
			btnAddcash.setOnClickListener(new AddCashClickListener(this));
			
		}catch(Exception e)
		{
			// Failures are only printed, so the screen stays open with whatever was set up before
			// the exception.
			e.printStackTrace();
		}
	}
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Lets the toggle update its state after rotation or other configuration changes;
		// drawerToggle must already be set by onCreate.
		drawerToggle.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toggle consumes a tap on the home button by opening or closing the drawer; any other
		// item goes to the default handling.
		if (drawerToggle.onOptionsItemSelected(item)) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
	@Override
    public void setTitle(CharSequence title) {
        // Stores the requested title and passes it to the action bar, even though onCreate
        // switches the title display off.
        currentTitle = title;
        getSupportActionBar().setTitle(currentTitle);
    }
	
	/**
	 * Each case starts its target with a right_in/left_out slide, except position 5, which uses
	 * left_in/right_out. Positions outside 0 to 6 start nothing, and the left drawer closes in
	 * every case.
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
	 * Same pattern for the right drawer, with left_in/right_out on every case; position 2 starts
	 * this wallet activity class again, and position 6 clears the login flag before returning to
	 * MainActivity.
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
			   
			    // commit writes synchronously, so "userloggedin" is already stored as "0" when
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
		drawerLayout.closeDrawer(rightDrawerList);
	}
	
	@Override
    protected void onStart() {
        super.onStart();
        // Paired with activityStop in onStop so the tracker records the span during which this
        // screen is visible.
        com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStop(this);
    }
	
}
