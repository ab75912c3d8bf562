/*
 * Builds the app's home screen: a ViewPager of tabs backed by FragmentTabsAdapter, a left drawer
 * of general pages, a right drawer of account pages, and a custom title bar with menu and login
 * icons. onCreate reads the private preferences file "LanleNixWebserviceResponse" to choose the
 * login icon and to lock the right drawer for logged-out users. If the network is up it starts
 * SettingsFetchTask and may begin GCM registration or a second task; if not, it shows a
 * no-internet dialog. The drawer listeners call back into selectLeftDrawerItem and
 * selectRightDrawerItem, which start other activities and then close the drawer. Analytics
 * activity tracking is tied to onStart and onStop.
 */
package com.lanlenix.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;
import com.lanlenix.CodeMessageResult;
import com.lanlenix.FragmentTabsAdapter;
import com.lanlenix.IconItemAdapter;
import com.lanlenix.IconListAdapter;
import com.lanlenix.NetworkChecker;
import com.lanlenix.R;
import com.lanlenix.StatusCodeMessage;
import com.lanlenix.TermsConditnFragment;

@SuppressLint("NewApi")

public class MainActivity extends AppCompatActivity {

	/**
	 * Created in onCreate; onOptionsItemSelected and onConfigurationChanged both depend on it
	 * having been set there.
	 */
	android.support.v4.app.ActionBarDrawerToggle drawerToggle;

	/**
	 * Both titles start as the activity's own title; setTitle later overwrites only currentTitle.
	 */
	private CharSequence originalTitle;
	private CharSequence currentTitle;

	ViewPager viewPager;
	FragmentTabsAdapter pagerAdapter;
	ActionBar actionBar;

	// drawer layout
	DrawerLayout drawerLayout;
	ListView rightDrawer;
	ListView leftDrawer;
	
	// configuration settings
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;

	// network connection
	NetworkChecker connectionDetector;
	/**
	 * Set once in onCreate from NetworkChecker and not refreshed afterwards, so it reflects
	 * connectivity at creation time only.
	 */
	Boolean isConnected = false;

	// tracker
	GoogleAnalytics tracker = null;
	Tracker trackerConfig = null;

	int registrationState = 0;
	// version check
	String appVersion;

	ImageView menuIcon;
	ImageView loginIcon;
	CharSequence[] menuTitles;
	String deviceId;
	int menuTitleCount = 40;

	// which request the background task performs
	int gcmRegistrationState = 0;
	/**
	 * Registration id read from GCMRegistrar in onCreate; when online, an empty value makes
	 * onCreate call register() instead of checking the stored "GCM" flag.
	 */
	String gcmId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		Log.d("test", "test");
		// A "close" extra set to true makes this instance finish straight away without building
		// any UI; every other launch runs the full setup in the else branch.
		if (getIntent().getBooleanExtra("close", false)) {
			finish();
		}

		else {
			// Any exception thrown during setup is caught below and only printed, so the activity
			// stays open with whatever had been configured before the failing step.
			try {
				// getting the tracker for analytics
				tracker = GoogleAnalytics
						.getInstance(getApplicationContext());
				trackerConfig = tracker
						.getTracker("UA-56936357-1");

				viewPager = (ViewPager) findViewById(R.id.viewPager);
				gcmId = com.google.android.gcm.GCMRegistrar.getRegistrationId(this);
				Log.d("GCM_id", gcmId);
				// getting the device id
				TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
				try {
					deviceId = telephonyManager.getDeviceId();
				} catch (SecurityException e) {
					// without the phone-state permission the device id stays unset
				}

				menuTitles = new String[41];
				String[] tabs = getResources().getStringArray(R.array.headmenu);

				actionBar = getSupportActionBar();
				actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);

				getSupportActionBar().setHomeButtonEnabled(true);
				getSupportActionBar().setDisplayShowTitleEnabled(false);
				getSupportActionBar().setDisplayShowHomeEnabled(false);
				getSupportActionBar().setDisplayShowCustomEnabled(true);
				// setDisplayOptions with a single flag replaces every display option, so after
				// this call only the custom view set further down is shown.
				actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

				pagerAdapter = new FragmentTabsAdapter(getSupportFragmentManager());
				pagerAdapter.notifyDataSetChanged();

				viewPager.setAdapter(pagerAdapter);

				// Tabs mode is set after the adapter is attached; the tabs themselves are only
				// added near the end of onCreate.
				actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);

				// drawer configuration

				currentTitle = originalTitle = getTitle();

				// This file is read here for the user's name, the login flag and the GCM flag, and
				// written below for the "enterdwallet" flag.
				prefs = getSharedPreferences("LanleNixWebserviceResponse", Context.MODE_PRIVATE);

				drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
				leftDrawer = (ListView) findViewById(R.id.left_drawer);
				rightDrawer = (ListView) findViewById(R.id.right_drawer);

				// The order of these seven entries must match the cases of selectLeftDrawerItem:
				// index 0 is home through to index 6, deals.
				StatusCodeMessage[] drawerItems = new StatusCodeMessage[7];
				drawerItems[0] = new StatusCodeMessage(R.drawable.home36x36,
						getResources().getString(R.string.home));
				drawerItems[1] = new StatusCodeMessage(
						R.drawable.about_us_36x36, getResources().getString(
								R.string.aboutus));
				drawerItems[2] = new StatusCodeMessage(R.drawable.contact36x36,
						getResources().getString(R.string.contactus));
				drawerItems[3] = new StatusCodeMessage(R.drawable.t_c_36x36,
						getResources().getString(R.string.tc));
				drawerItems[4] = new StatusCodeMessage(R.drawable.privacy36x36,
						getResources().getString(R.string.pp));
				drawerItems[5] = new StatusCodeMessage(
						R.drawable.issuemenuicon36x36, getResources()
								.getString(R.string.haveissue));
				drawerItems[6] = new StatusCodeMessage(R.drawable.deals36x36,
						getResources().getString(R.string.deals));

				IconItemAdapter leftDrawerAdapter = new IconItemAdapter(this,
						R.layout.list_view_item_row, drawerItems);
				leftDrawer.setAdapter(leftDrawerAdapter);
				leftDrawer.setOnItemClickListener(new MainItemClickListener(
						MainActivity.this));
				// right drawer

				CodeMessageResult[] drawerItemsright = new CodeMessageResult[7];
				// Entry 0 shows the stored user name instead of a fixed label, and is empty if no
				// name was saved; the order of all seven entries matches selectRightDrawerItem.
				drawerItemsright[0] = new CodeMessageResult(
						R.drawable.pro_setting36x36, prefs.getString("name",
								""));
				drawerItemsright[1] = new CodeMessageResult(
						R.drawable.order_history36x36, getResources()
								.getString(R.string.orderhistory));
				drawerItemsright[2] = new CodeMessageResult(
						R.drawable.wallet36x36, getResources().getString(
								R.string.jrwallet));
				drawerItemsright[3] = new CodeMessageResult(
						R.drawable.customercare_icon36x36, getResources()
								.getString(R.string.customer_care));
				drawerItemsright[4] = new CodeMessageResult(
						R.drawable.mycoupon36x36, getResources().getString(
								R.string.mycoupons));
				drawerItemsright[5] = new CodeMessageResult(
						R.drawable.missedcallrecharges36x36, getResources()
								.getString(R.string.missedcall));
				drawerItemsright[6] = new CodeMessageResult(R.drawable.logout36x36,
						getResources().getString(R.string.logout));

				IconListAdapter rightDrawerAdapter = new IconListAdapter(this, R.layout.right_listview_item,drawerItemsright);
				rightDrawer.setAdapter(rightDrawerAdapter);

				rightDrawer.setOnItemClickListener(new MainItemSelectListener(MainActivity.this));

				// Toggle ActionBar
				drawerToggle = new android.support.v4.app.ActionBarDrawerToggle(this, drawerLayout,
						R.drawable.home36x36, R.string.app_name, R.string.app_name);
				// Registering the toggle as the drawer listener lets it follow the drawers' open
				// and close state.
				drawerLayout.setDrawerListener(drawerToggle);

				// Intialize ActionBar
				LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				// Inflated without a parent because it becomes the action bar's custom view; the
				// two icons are looked up inside it, not in the activity layout.
				View v = inflater.inflate(R.layout.custom_main_titlebar, null);

				menuIcon = (ImageView) v.findViewById(R.id.menuiconimg);
				loginIcon = (ImageView) v.findViewById(R.id.loginiconimg);

				actionBar.setBackgroundDrawable(new ColorDrawable(Color
						.parseColor("#0076A8")));

				getSupportActionBar().setCustomView(v);

				// setting the version info

				try {
					// If the package lookup fails, appVersion stays null; the value is only stored
					// here.
					appVersion = getPackageManager().getPackageInfo(
							getPackageName(), 0).versionName;
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}
				// Only the exact string "1" counts as logged in. Any other value, including the
				// empty default when the key is missing, locks the right drawer closed so it
				// cannot be swiped open, and shows the logged-out icon.
				if (prefs.getString("userloggedin", "")
						.equals("1")) {
					loginIcon.setImageResource(R.drawable.login_after48x48);
				}
				else {
					drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, findViewById(R.id.right_drawer));
					loginIcon.setImageResource(R.drawable.login_before48x48);
				}

				// checking for connection
				connectionDetector = new NetworkChecker(
						getApplicationContext());
				isConnected = connectionDetector.isConnected();

				if (isConnected) {
					// State 1 is set before the first task starts so that the request it makes
					// matches this state.
					gcmRegistrationState = 1;
					new SettingsFetchTask(this, MainActivity.this)
							.execute(new String[0]);

	        		 // check for device gcm registration
	        		 if (gcmId.equals("")) {
	        			// An empty registration id means the device has no GCM registration yet,
	        			// so register() is called with the sender id.
	        			Log.d("GCM",
	        					 "Device not registered with GCM Server");
	        			com.google.android.gcm.GCMRegistrar.register(this, com.lanlenix.GCMIntentService.SENDER_ID);
	        		 }
	        		 else {
	        			 // With an existing id, a stored "GCM" flag of "0" sets state 2 and starts
	        			 // a second SettingsFetchTask. A missing flag gives "", which does not
	        			 // equal "0", so no second task runs.
	        			 if (((prefs.getString("GCM", ""))
	                            .equals("0"))) {
	        				 gcmRegistrationState = 2;
	        				 new SettingsFetchTask(MainActivity.this, MainActivity.this).execute(new String[0]);
	        			 }
	        		 }
				}

				else {
					// Showing no internet dialog
					
					Dialog dialog = new Dialog(MainActivity.this);
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.setContentView(R.layout.customdialogbox);

					TextView title = (TextView) dialog
							.findViewById(R.id.err_title);
					TextView text = (TextView) dialog.findViewById(R.id.err_text);

					Typeface droidsans_font = Typeface.createFromAsset(
							getAssets(), "DroidSans.ttf");
					title.setTypeface(droidsans_font);
					text.setTypeface(droidsans_font);
					title.setText(getResources().getString(R.string.nointernet));
					text.setText(getResources().getString(R.string.nointernettxt));

					Button ok = (Button) dialog.findViewById(R.id.ok_button);

					ok.setOnClickListener(new MainDismissListener(
							MainActivity.this, dialog));

					dialog.show();
				}

				// Reset to "0" on every full onCreate, whether or not the device is online;
				// commit() writes the change synchronously before continuing.
				prefsEditor = prefs.edit();
				prefsEditor.putString("enterdwallet", "0");
				prefsEditor.commit();

				// The page and tab listeners both receive this activity so that they can call back
				// into it.
				viewPager.setOnPageChangeListener(new MainPageChangeListener(
						MainActivity.this));

				MainTabListener tabListener = new MainTabListener(
						MainActivity.this);

				// Adding tabs to action bar
				for (int i = 0; i < 3; i++) {
					actionBar
							.addTab(actionBar.newTab()
									.setText(tabs[i])
									.setTabListener(tabListener));
				}
				
				// The icon listeners are attached last, so a failure earlier in onCreate leaves
				// both icons without click handling.
				menuIcon.setOnClickListener(new MainPanelToggleListener(this));
	    		loginIcon.setOnClickListener(new LoginCheckListener(this));
				

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	// home activity functions

	void selectLeftDrawerItem(int position) {

		// Locate Position
		switch (position) {
		// The position is the row index of the left drawer built in onCreate. Home starts a new
		// MainActivity on top of this one. Positions outside 0–6 start nothing but still close the
		// drawer.
		case 0:
			Intent I2 = new Intent(MainActivity.this, MainActivity.class);
			startActivity(I2);
			overridePendingTransition(R.anim.right_in, R.anim.left_out);
			break;
		case 1:
			Intent I1 = new Intent(MainActivity.this, AboutUsActivity.class);
			startActivity(I1);
			overridePendingTransition(R.anim.right_in, R.anim.left_out);
			break;
		case 2:
			Intent I3 = new Intent(MainActivity.this, ContactUsActivity.class);
			startActivity(I3);
			overridePendingTransition(R.anim.right_in, R.anim.left_out);

			break;

		case 3:
			Intent I4 = new Intent(MainActivity.this,
					TermsConditnFragment.class);
			startActivity(I4);
			overridePendingTransition(R.anim.right_in, R.anim.left_out);
			break;
		case 4:
			Intent I5 = new Intent(MainActivity.this,
					PrivacyPolicyActivity.class);
			startActivity(I5);
			overridePendingTransition(R.anim.right_in, R.anim.left_out);
			break;
		case 5:
			// This entry uses the reverse slide animation (left_in/right_out), unlike the other
			// left drawer entries.
			Intent I6 = new Intent(MainActivity.this,
					HaveIssueActivity.class);
			startActivity(I6);
			overridePendingTransition(R.anim.left_in, R.anim.right_out);
			break;
		case 6:
			Intent I7 = new Intent(MainActivity.this,
					DealsActivity.class);
			startActivity(I7);
			overridePendingTransition(R.anim.right_in, R.anim.left_out);
			break;
		}

		// Runs after every case, including unmatched positions, so the drawer always closes.
		drawerLayout.closeDrawer(leftDrawer);
	}

final void selectRightDrawerItem(int position) {
		
		// The position is the row index of the right drawer built in onCreate; every entry here
		// slides with left_in/right_out.
		switch (position) {
		case 0:
			Intent I6 = new Intent(MainActivity.this,
					ProfileSettingActivity.class);
			startActivity(I6);
			overridePendingTransition(R.anim.left_in, R.anim.right_out);
			break;
		case 1:
			Intent I2 = new Intent(MainActivity.this,
					OrderhistoryActivity.class);
			startActivity(I2);
			overridePendingTransition(R.anim.left_in, R.anim.right_out);
			break;
		case 2:
			Intent I3 = new Intent(MainActivity.this,
					CashwalletActivity.class);
			startActivity(I3);
			overridePendingTransition(R.anim.left_in, R.anim.right_out);
			break;
		case 3:
			Intent I4 = new Intent(MainActivity.this,
					CustomerCareActivity.class);
			startActivity(I4);
			overridePendingTransition(R.anim.left_in, R.anim.right_out);
			break;
		case 4:
			Intent I5 = new Intent(MainActivity.this,
					MyCouponsActivity.class);
			startActivity(I5);
			overridePendingTransition(R.anim.left_in, R.anim.right_out);
			break;
		case 5:
			Intent I7 = new Intent(MainActivity.this,
					MissedCallUsersListActivity.class);
			startActivity(I7);
			overridePendingTransition(R.anim.left_in, R.anim.right_out);
			break;

		case 6:
			
			// Logout stores "0" and opens a fresh MainActivity. Its onCreate then sees a value
			// other than "1", shows the logged-out icon and locks the right drawer. This instance
			// is not finished.
			prefsEditor = prefs.edit();
			prefsEditor.putString("userloggedin","0");
			prefsEditor.commit();
			Intent I10 = new Intent(MainActivity.this, MainActivity.class);
			startActivity(I10);
			overridePendingTransition(R.anim.left_in, R.anim.right_out);
			break;
			
		}
		drawerLayout.closeDrawer(rightDrawer);
	}

	@Override
	public void onBackPressed() {

		// Back never closes the screen directly: super is not called, and a new confirmation
		// dialog is built on each press. OK goes to RestartAppListener and cancel to a dismiss
		// listener, each given this dialog.
		Dialog dialog = new Dialog(MainActivity.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.exit_dialog);

		TextView title = (TextView) dialog
				.findViewById(R.id.err_title);
		TextView text = (TextView) dialog.findViewById(R.id.err_text);

		Typeface droidsans_font = Typeface
				.createFromAsset(getAssets(),
						"DroidSans.ttf");
		title.setTypeface(droidsans_font);
		text.setTypeface(droidsans_font);
		title.setText("Exit Application");
		text.setText("Do you want to exit?");

		Button ok = (Button) dialog.findViewById(R.id.ok_button);

		ok.setOnClickListener(new RestartAppListener(
				MainActivity.this, dialog));

		Button cancal = (Button) dialog
				.findViewById(R.id.cancal_button);

		cancal.setOnClickListener(new MainDialogDismissListener(
				MainActivity.this, dialog));

		dialog.show();
	}

	@Override
	public void setTitle(CharSequence title) {
		// The title is stored and passed to the action bar, but onCreate limits the display
		// options to the custom view, so the custom title bar is what appears.
		currentTitle = title;
		getSupportActionBar().setTitle(currentTitle);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Let the drawer toggle handle the item first
		if (drawerToggle.onOptionsItemSelected(item))
			return true;
		// The drawer toggle gets the first chance at the home button; other items fall through to
		// the default handling.
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Forwards configuration changes so the toggle can update its drawer indicator.
		drawerToggle.onConfigurationChanged(newConfig);
	}

	// google analytics code
	@Override
	protected void onStart() {
		super.onStart();
		// activityStart here and activityStop in onStop bracket the visible period of the activity
		// for analytics.
		com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStop(this);
	}
}
