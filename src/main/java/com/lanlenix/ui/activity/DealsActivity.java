/*
 * Hosts the deals list screen with two navigation drawers: a left menu of general pages and a
 * right menu of account pages. The right drawer is locked closed unless the "userloggedin"
 * preference is "1". onCreate builds both menus from fixed arrays and installs a custom title bar.
 * It then starts a deals fetch task when the network is up, or shows a no-internet dialog when it
 * is not. navigateLeftMenu and navigateRightMenu turn a drawer position into a screen, so their
 * case numbers must match the array order built in onCreate.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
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
import com.lanlenix.DealsListAdapter;
import com.lanlenix.IconItemAdapter;
import com.lanlenix.IconListAdapter;
import com.lanlenix.NetworkChecker;
import com.lanlenix.R;
import com.lanlenix.StatusCodeMessage;
import com.lanlenix.TermsConditnFragment;

import java.util.ArrayList;

public class DealsActivity extends BaseActivity {
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	Boolean isConnected = false;
	DrawerLayout drawerLayout;
	/**
	 * Static, so its contents outlive any single DealsActivity instance and are shared by every
	 * instance and by any class that reads it.
	 */
	public static ArrayList dealsList = new ArrayList();
	// left drawer
	ListView leftDrawerList;
	private CharSequence drawerTitle;
	private CharSequence title;
	ImageView menuIcon;
	ImageView loginIcon;
	android.support.v4.app.ActionBarDrawerToggle drawerToggle;
	// right drawer
	ListView rightDrawerList;
	ListView orderListView;
	DealsListAdapter sessionStore;
	/**
	 * Set to 1 when the fetch task is started; stays 0 when offline.
	 */
	int loadState = 0;
	// network checker
	NetworkChecker networkChecker;
	android.support.v7.app.ActionBar actionBar;
	
	/**
	 * Passed on so the drawer toggle re-syncs its indicator with the new configuration.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		drawerToggle.onConfigurationChanged(newConfig);
	}

		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_deals);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		actionBar=getSupportActionBar();
		prefs = getSharedPreferences("LanleNixWebserviceResponse", Context.MODE_PRIVATE);
		orderListView = (ListView) findViewById(R.id.order_list);

		/**
		 * Top menu initializations starts
		 */
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayShowHomeEnabled(false);
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		// display option: show custom view
		actionBar.setDisplayOptions(android.support.v7.app.ActionBar.DISPLAY_SHOW_CUSTOM);

		// Both titles start as the activity title; setTitle later updates only title.
		title = drawerTitle = getTitle();
		// drawer starts
		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		leftDrawerList = (ListView) findViewById(R.id.left_drawer);
		rightDrawerList = (ListView) findViewById(R.id.right_drawer);

		// left menu start
		rightDrawerList = (ListView) findViewById(R.id.right_drawer);
		// Left menu rows in this order give the positions used by navigateLeftMenu: 0 home, 1
		// about us, 2 contact, 3 terms, 4 privacy, 5 issue, 6 deals.
		StatusCodeMessage[] statusCodeMessage = new StatusCodeMessage[] {
				new StatusCodeMessage(R.drawable.home36x36, getResources()
						.getString(R.string.home)),
				new StatusCodeMessage(R.drawable.about_us_36x36, getResources()
						.getString(R.string.aboutus)),
				new StatusCodeMessage(R.drawable.contact36x36, getResources()
						.getString(R.string.contactus)),
				new StatusCodeMessage(R.drawable.t_c_36x36, getResources()
						.getString(R.string.tc)),
				new StatusCodeMessage(R.drawable.privacy36x36, getResources()
						.getString(R.string.pp)),
				new StatusCodeMessage(R.drawable.issuemenuicon36x36,
						getResources().getString(R.string.haveissue)),
				new StatusCodeMessage(R.drawable.deals36x36, getResources()
						.getString(R.string.deals))

		};
		IconItemAdapter adapter1 = new IconItemAdapter(this,
				R.layout.list_view_item_row, statusCodeMessage);
		// set the adapter to the ListView
		leftDrawerList.setAdapter(adapter1);
		leftDrawerList
				.setOnItemClickListener(new DealsItemClickListener2(this));

		// right menu start
		CodeMessageResult[] codeMessageResult = new CodeMessageResult[] {
				new CodeMessageResult(R.drawable.pro_setting36x36,
						prefs.getString("name", "")),
				new CodeMessageResult(R.drawable.order_history36x36,
						getResources().getString(R.string.orderhistory)),
				new CodeMessageResult(R.drawable.wallet36x36, getResources()
						.getString(R.string.jrwallet)),
				new CodeMessageResult(R.drawable.customercare_icon36x36,
						getResources().getString(R.string.customer_care)),
				new CodeMessageResult(R.drawable.mycoupon36x36, getResources()
						.getString(R.string.mycoupons)),
				new CodeMessageResult(R.drawable.missedcallrecharges36x36,
						getResources().getString(R.string.missedcall)),
				new CodeMessageResult(R.drawable.logout36x36, getResources()
						.getString(R.string.logout)) };
		// The right rows above map to navigateRightMenu positions: 0 profile (labelled with the
		// stored user name), 1 order history, 2 wallet, 3 customer care, 4 coupons, 5 missed call,
		// 6 logout.
		IconListAdapter adapter2 = new IconListAdapter(this,
				R.layout.right_listview_item, codeMessageResult);
		// set the adapter to the ListView
		rightDrawerList.setAdapter(adapter2);
		rightDrawerList
				.setOnItemClickListener(new DealsOptionClickListener(this));
		// Uses the home icon as the drawer indicator and the app name for both the open and close
		// description text.
		drawerToggle = new android.support.v4.app.ActionBarDrawerToggle(DealsActivity.this, drawerLayout,
				R.drawable.home36x36, R.string.app_name, R.string.app_name);
		drawerLayout.setDrawerListener(drawerToggle);
		// custom menu view
		LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View v = (View) li.inflate(R.layout.custom_main_titlebar, null);
		menuIcon = (ImageView) v.findViewById(R.id.menuiconimg);
		loginIcon = (ImageView) v.findViewById(R.id.loginiconimg);
		actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#0076A8")));
		getSupportActionBar().setCustomView(v);
		// Login state is read only once, at creation. A logged-out user gets the before-login icon
		// and a right drawer that cannot be swiped open.
		if (prefs.getString("userloggedin", "").equals("1")) {
			loginIcon.setImageResource(R.drawable.login_after48x48);
		} else {
			loginIcon.setImageResource(R.drawable.login_before48x48);
			// lock the right drawer closed for logged-out users
			drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED,
					findViewById(R.id.right_drawer));
		}
		menuIcon.setOnClickListener(new DealsFavoriteClickListener(this));
		loginIcon.setOnClickListener(new DealsLoginToggleClickListener(this));
		networkChecker = new NetworkChecker(getApplicationContext());
		isConnected = networkChecker.isNetworkAvailable();
		// Network availability is checked only once; when offline, no fetch is started and only
		// the dialog appears.
		if (isConnected) {
			loadState = 1;
			new DealsFetchTask(this, DealsActivity.this).execute(new String[0]);

		} else {
			Dialog dialog = new Dialog(DealsActivity.this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.customdialogbox);
			TextView title = (TextView) dialog.findViewById(R.id.err_title);
			TextView text = (TextView) dialog.findViewById(R.id.err_text);
			Button dialogButton = (Button) dialog.findViewById(R.id.ok_button);
			Typeface face = Typeface.createFromAsset(getAssets(),
					"DroidSans.ttf");
			title.setTypeface(face);
			text.setTypeface(face);
			title.setText(getResources().getString(R.string.nointernet));
			text.setText(getResources().getString(R.string.nointernettxt));
			dialogButton
					.setOnClickListener(new DealsDialogDismissListener(
							DealsActivity.this, dialog));
			dialog.show();
		}
		orderListView.setOnItemClickListener(new DealsItemClickListener(this));
	}

	/**
	 * Returns true when the drawer toggle handled the home/up press, so the superclass does not
	 * see it.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The drawer toggle handles the action bar home/up action.
		if (drawerToggle.onOptionsItemSelected(item)) {
			return true;

		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);

	}

	/* Handles clicks in the right drawer */

	final void navigateRightMenu(int position) {
		// Each case starts the matching screen with the left_in/right_out transition. Positions
		// outside 0–6 start nothing, and the right drawer is closed in every case.
		switch (position) {
		case 0:
			startActivity(new Intent(DealsActivity.this,
					ProfileSettingActivity.class));

			overridePendingTransition(R.anim.left_in, R.anim.right_out);
			break;
		case 1:
			startActivity(new Intent(DealsActivity.this,
					OrderhistoryActivity.class));
			overridePendingTransition(R.anim.left_in, R.anim.right_out);
			break;
		case 2:
			startActivity(new Intent(DealsActivity.this,
					CashwalletActivity.class));
			overridePendingTransition(R.anim.left_in, R.anim.right_out);
			break;
		case 3:
			startActivity(new Intent(DealsActivity.this,
					CustomerCareActivity.class));

			overridePendingTransition(R.anim.left_in, R.anim.right_out);
			break;
		case 4:
			startActivity(new Intent(DealsActivity.this,
					MyCouponsActivity.class));
			overridePendingTransition(R.anim.left_in, R.anim.right_out);
			break;
		case 5:
			startActivity(new Intent(DealsActivity.this,
					MissedCallUsersListActivity.class));
			overridePendingTransition(R.anim.left_in, R.anim.right_out);
			break;
		case 6:
			// Logout clears only the login flag, committed before MainActivity starts so that
			// screen reads "0"; other stored values, such as the name, are left in place.
			prefsEditor = prefs.edit();
			prefsEditor.putString("userloggedin", "0");
			prefsEditor.commit();
			startActivity(new Intent(DealsActivity.this, MainActivity.class));
			overridePendingTransition(R.anim.left_in, R.anim.right_out);
			break;
		default:
			break;
		}
		drawerLayout.closeDrawer(rightDrawerList);
	}

	/**
	 * Opens the screen for the item clicked in the left drawer
	 */
	void navigateLeftMenu(int position) {
		// Left-menu positions open general pages with the right_in/left_out transition, except
		// position 5, which uses the right drawer's transitions. The left drawer closes afterwards
		// whatever the position.
		switch (position) {
		case 0:

			startActivity(new Intent(DealsActivity.this, MainActivity.class));
			overridePendingTransition(R.anim.right_in, R.anim.left_out);
			break;
		case 1:
			startActivity(new Intent(DealsActivity.this, AboutUsActivity.class));
			overridePendingTransition(R.anim.right_in, R.anim.left_out);
			break;
		case 2:

			startActivity(new Intent(DealsActivity.this,
					ContactUsActivity.class));
			overridePendingTransition(R.anim.right_in, R.anim.left_out);
			break;
		case 3:

			startActivity(new Intent(DealsActivity.this,
					TermsConditnFragment.class));
			overridePendingTransition(R.anim.right_in, R.anim.left_out);
			break;
		case 4:

			startActivity(new Intent(DealsActivity.this,
					PrivacyPolicyActivity.class));
			overridePendingTransition(R.anim.right_in, R.anim.left_out);
			break;
		case 5:

			startActivity(new Intent(DealsActivity.this,
					HaveIssueActivity.class));
			overridePendingTransition(R.anim.left_in, R.anim.right_out);
			break;

		case 6:

			// Choosing Deals while already on this screen starts a fresh DealsActivity on top
			// instead of staying here.
			startActivity(new Intent(DealsActivity.this, DealsActivity.class));
			overridePendingTransition(R.anim.right_in, R.anim.left_out);
			break;
		default:
			break;
		}
		drawerLayout.closeDrawer(leftDrawerList);
	}

	/**
	 * Keeps the stored field and the support action bar title in step.
	 */
	@Override
	public void setTitle(CharSequence title) {
		this.title = title;
		getSupportActionBar().setTitle(title);
	}

	/**
	 * Only shows the progress indicator; onDealsListReady is the matching call that hides it.
	 */
	void prepareDealsList() {
		showProgress();
	}

	void onDealsListReady() {
		hideProgress();
	}

}
