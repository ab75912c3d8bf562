/*
 * Lists the questions of one issue category, named by the "issue_category_id" Intent extra, with
 * the same two drawer menus as IssueAnswerActivity. onCreate gets an analytics tracker, builds the
 * custom action bar and both drawers, then checks connectivity once. With a network it starts
 * IssueCategoryLoadTask; without one it shows a custom no-internet dialog. The "userloggedin"
 * preference picks the login icon and decides whether the right drawer is locked. openMainMenuItem
 * and openAccountMenuItem map drawer positions to activities, and logout resets that preference.
 */
package com.lanlenix.ui.activity;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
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
import com.lanlenix.model.webserviceobjects.LanleNixWebserviceResponse;

import java.util.ArrayList;

public class IssueQuestionActivity extends android.support.v7.app.AppCompatActivity {

	/**
	 * Obtained in onCreate from the application context; both stay null if setup throws before
	 * reaching them.
	 */
	com.google.analytics.tracking.android.GoogleAnalytics analyticsClient = null;
	com.google.analytics.tracking.android.Tracker tracker = null;	
	SharedPreferences prefs;
	/**
	 * Holds the single connectivity check made in onCreate, which chooses between loading and the
	 * offline dialog.
	 */
	Boolean internetAvailable = false;
	NetworkChecker internetChecker;
	ArrayList<LanleNixWebserviceResponse> questions = new ArrayList<LanleNixWebserviceResponse>();
	DrawerLayout drawerLayout;
	android.support.v4.app.ActionBarDrawerToggle drawerToggle;
	ListView leftDrawer,rightDrawer;
	ImageView menuIcon,loginIcon;
	android.support.v7.app.ActionBar actionBar;
	/**
	 * Both take the activity title in onCreate; nothing else in this class changes them.
	 */
	private CharSequence title;
	private CharSequence defaultTitle;	  

	/**
	 * Null when the starting Intent carries no such extra.
	 */
	String issueCategoryId;
	ListView questionList;
	TextView messageView;
	SharedPreferences.Editor editor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.haveissuequs);
		// One try covers the whole setup, so an exception at any step skips every later step,
		// including the question list's click listener, and is only printed.
		try {
			analyticsClient = com.google.analytics.tracking.android.GoogleAnalytics.getInstance(getApplicationContext());
			tracker = analyticsClient.getTracker("UA-00000000-0"); 
			questionList = (ListView) findViewById(R.id.qus_list);
			messageView = (TextView) findViewById(R.id.emptytxt);
			prefs = getSharedPreferences("LanleNixWebserviceResponse",MODE_PRIVATE);  

			//action bar code
			actionBar =getSupportActionBar();

			getSupportActionBar().setHomeButtonEnabled(true);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setDisplayShowTitleEnabled(false);
			getSupportActionBar().setDisplayShowHomeEnabled(false);
				getSupportActionBar().setDisplayShowCustomEnabled(true);
				actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

				defaultTitle = title = getTitle();
				drawerLayout = (DrawerLayout)findViewById(R.id.drawer_layout);

				leftDrawer =(ListView)findViewById(R.id.left_drawer);
				rightDrawer = (ListView)findViewById(R.id.right_drawer);

				// Row order fixes the positions openMainMenuItem handles, 0 for home through 6 for
				// deals.
				StatusCodeMessage[] menuItems = new StatusCodeMessage[]{
						new StatusCodeMessage(R.drawable.home36x36,getResources().getString(R.string.home)),
						new StatusCodeMessage(R.drawable.about_us_36x36,getResources().getString(R.string.aboutus)),
						new StatusCodeMessage(R.drawable.contact36x36,getResources().getString(R.string.contactus)),
						new StatusCodeMessage(R.drawable.t_c_36x36,getResources().getString(R.string.tc)),
						new StatusCodeMessage(R.drawable.privacy36x36,getResources().getString(R.string.pp)),
						new StatusCodeMessage(R.drawable.issuemenuicon36x36,getResources().getString(R.string.haveissue)),
						new StatusCodeMessage(R.drawable.deals36x36, getResources().getString(R.string.deals))
				};
				IconItemAdapter adapter = new IconItemAdapter(this, R.layout.list_view_item_row, menuItems);
				leftDrawer.setAdapter(adapter);
				leftDrawer.setOnItemClickListener(new IssueItemSelectListener(this));

				// Row order matches openAccountMenuItem with logout at position 6; the first label
				// is the stored "name", or empty when absent.
				CodeMessageResult[] accountItems = new CodeMessageResult[]{
						new CodeMessageResult(R.drawable.pro_setting36x36,prefs.getString("name", "")),
						new CodeMessageResult(R.drawable.order_history36x36,getResources().getString(R.string.orderhistory)),
						new CodeMessageResult(R.drawable.wallet36x36,getResources().getString(R.string.jrwallet)),
						new CodeMessageResult(R.drawable.customercare_icon36x36,getResources().getString(R.string.customer_care)),
						new CodeMessageResult(R.drawable.mycoupon36x36,getResources().getString(R.string.mycoupons)),
						new CodeMessageResult(R.drawable.missedcallrecharges36x36,getResources().getString(R.string.missedcall)),
						new CodeMessageResult(R.drawable.logout36x36,getResources().getString(R.string.logout))
				};
				IconListAdapter listAdapter = new IconListAdapter(this, R.layout.right_listview_item, accountItems);
				rightDrawer.setAdapter(listAdapter);
				rightDrawer.setOnItemClickListener(new IssuePositionClickListener(this));

				drawerLayout.setDrawerListener(drawerToggle);



				LayoutInflater inflator = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				// Inflated with no parent; the two icons are looked up in this title bar, not in
				// the activity layout.
				View customLayout =inflator.inflate(R.layout.custom_main_titlebar, null);
				menuIcon = (ImageView)customLayout.findViewById(R.id.menuiconimg);
				loginIcon = (ImageView)customLayout.findViewById(R.id.loginiconimg);



				actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#0076A8")));
				getSupportActionBar().setCustomView(customLayout);
				//action bar coding ends here

				//setting the login image
				if(prefs.getString("userloggedin", "").equals("1"))
				{
					loginIcon.setImageResource(R.drawable.login_after48x48);
				}
				else
				{
					// lock the right drawer closed
					drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, findViewById(R.id.right_drawer));
					// Any value other than "1", including the "" default for a missing key, lands
					// here: the right drawer is locked closed and the before-login icon shown.
					loginIcon.setImageResource(R.drawable.login_before48x48);
				}

			// Each listener is handed this activity so it can act on the drawers and menus.
			menuIcon.setOnClickListener(new IssueSelectionClickListener(this));
			loginIcon.setOnClickListener(new IssueLoginCheckClickListener(this));

			Intent intent = getIntent(); 
			issueCategoryId = intent.getStringExtra("issue_category_id");

			internetChecker = new NetworkChecker(getApplicationContext());
			// Checked only once here; a later change in connectivity does not start or retry the
			// load.
			internetAvailable = internetChecker.isNetworkAvailable();
			if(internetAvailable)
				new IssueCategoryLoadTask(this,this).execute(new String[0]);
			else
			{
				//create the customised alert dialog here.
				final Dialog internetDialog = new Dialog(this);
				// Must come before setContentView, since window features cannot be requested once
				// content is set.
				internetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				internetDialog.setContentView(R.layout.customdialogbox);

				// This local TextView hides the title field for the rest of the block.
				TextView title = (TextView)internetDialog.findViewById(R.id.err_title);
				TextView errText = (TextView)internetDialog.findViewById(R.id.err_text);
				// Loaded from the app assets; if the font cannot be created, the exception reaches
				// the catch below and the dialog is never shown.
				Typeface font = Typeface.createFromAsset(getAssets(), "DroidSans.ttf");
				title.setTypeface(font);
				errText.setTypeface(font);
				title.setText(getResources().getString(R.string.nointernet));
				errText.setText(getResources().getString(R.string.nointernettxt));

				Button okDialogButton = (Button)internetDialog.findViewById(R.id.ok_button);

				// The listener is given both this activity and the dialog it belongs to.
				okDialogButton.setOnClickListener(new IssueDismissDialogListener(this,internetDialog));

				internetDialog.show();
			}


			// Set after the branch, so it is registered whether or not the load task was started.
			questionList.setOnItemClickListener(new IssueItemClickListener(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Positions 0 to 6 match menuItems, and an unmatched position starts nothing but still closes
	 * the left drawer. Only the have-issue entry at position 5 uses left_in/right_out; the rest
	 * slide with right_in/left_out. Example: position 6 opens DealsActivity.
	 */
	void openMainMenuItem(int position){

		switch (position) {
		case 0:
			// main activity
			startActivity(new Intent(this,MainActivity.class));
			overridePendingTransition(R.anim.right_in, R.anim.left_out);
			break;
		case 1:
			// about us
			startActivity(new Intent(this,AboutUsActivity.class));
			overridePendingTransition(R.anim.right_in, R.anim.left_out);
			break;
		case 2:
			// contact us
			startActivity(new Intent(this,ContactUsActivity.class));
			overridePendingTransition(R.anim.right_in, R.anim.left_out);
			break;
		case 3:
			// terms and cond
			startActivity(new Intent(this,TermsConditnFragment.class));
			overridePendingTransition(R.anim.right_in, R.anim.left_out);
			break;
		case 4:
			// privacy plicy
			startActivity(new Intent(this,PrivacyPolicyActivity.class));
			overridePendingTransition(R.anim.right_in, R.anim.left_out);
			break;
		case 5:
			// have issue
			startActivity(new Intent(this,HaveIssueActivity.class));
			overridePendingTransition(R.anim.left_in, R.anim.right_out);
			break;
		case 6:
			// deals
			startActivity(new Intent(this,DealsActivity.class));
			overridePendingTransition(R.anim.right_in, R.anim.left_out);
			break;
		} 
		// Close the drawer
		drawerLayout.closeDrawer(leftDrawer);
	}


	/**
	 * Positions match accountItems, all animated with left_in/right_out. Position 6 logs out by
	 * writing "0" to "userloggedin" through a commit that finishes before MainActivity is started,
	 * so that screen reads the user as logged out. The right drawer closes afterwards in every
	 * case.
	 */
	final void openAccountMenuItem(int position){

		switch (position) {
		case 0:
			// Edit account settings
			startActivity(new Intent(this,ProfileSettingActivity.class));
			overridePendingTransition(R.anim.left_in, R.anim.right_out);
			break;
		case 1:
			// Order History
			startActivity(new Intent(this,OrderhistoryActivity.class));
			overridePendingTransition(R.anim.left_in, R.anim.right_out);
			break;
		case 2:
			// Cash wallet
			startActivity(new Intent(this,CashwalletActivity.class));
			overridePendingTransition(R.anim.left_in, R.anim.right_out);
			break;
		case 3:
			// Customer Care
			startActivity(new Intent(this,CustomerCareActivity.class));
			overridePendingTransition(R.anim.left_in, R.anim.right_out);
			break;
		case 4:
			// My Coupons
			startActivity(new Intent(this,MyCouponsActivity.class));
			overridePendingTransition(R.anim.left_in, R.anim.right_out);
			break;
		case 5:
			// Missed call recharge
			startActivity(new Intent(this,MissedCallUsersListActivity.class));
			overridePendingTransition(R.anim.left_in, R.anim.right_out);
			break;
		case 6:
			// logout
			editor = prefs.edit();
			editor.putString("userloggedin", "0");
			editor.commit();
			startActivity(new Intent(this,MainActivity.class));
			overridePendingTransition(R.anim.left_in, R.anim.right_out);
			break;
		} 
		// Close the drawer
		drawerLayout.closeDrawer(rightDrawer);
	}
}
