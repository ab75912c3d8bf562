/*
 * Shows a list of entries held in users, with the same two drawers and the same custom title bar
 * as the home screen. onCreate builds the drawers and title bar, then starts MissedCallUsersTask
 * if the device is online or shows a no-internet dialog if it is not. It also prepares a reusable
 * delete-confirmation dialog. editUserdata and deleteUserdata map a tapped row's view back to an
 * index in users. Edit passes that entry's fields to EditMissedCallUserActivity; delete records
 * the entry's id in pendingDeleteId and then shows the dialog, whose OK button is handled by
 * MissedCallRefreshListener.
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
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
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
import com.lanlenix.model.webserviceobjects.LanleNixWebserviceResponse;

import java.util.ArrayList;

public class MissedCallUsersListActivity extends AppCompatActivity {
	// drawer layout
	DrawerLayout drawerLayout;

	ListView rightDrawer;
	ListView leftDrawer;

	private CharSequence originalTitle;
	private CharSequence currentTitle;

	ActionBar actionBar;

	android.support.v4.app.ActionBarDrawerToggle drawerToggle;

	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;

	ListView userList;
	/**
	 * Read by the row positions of userList, so it must hold the same entries in the same order as
	 * the list shows, or edit and delete act on the wrong entry.
	 */
	ArrayList<LanleNixWebserviceResponse> users = new ArrayList<LanleNixWebserviceResponse>();

	// deleting
	String pendingDeleteId;

	/**
	 * Built once in onCreate and reused. deleteUserdata always sets pendingDeleteId before showing
	 * it, so the OK listener runs with that row's id in place.
	 */
	Dialog deleteDialog;

	// network connection
	NetworkChecker connectionDetector;
	Boolean isConnected = false;

	/**
	 * Set to 1 just before MissedCallUsersTask starts; it stays 0 when the device is offline.
	 */
	int registrationState = 0;
	TextView emptyText;

	ImageView menuIcon;
	ImageView loginIcon;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_missedcalluserslist);
		actionBar = getSupportActionBar();
		// Same private preferences file as the home screen, so the login flag and user name are
		// shared between the two screens.
		prefs = getSharedPreferences(
				"LanleNixWebserviceResponse",
				Context.MODE_PRIVATE);
		userList = (ListView) findViewById(R.id.exuser_list);

		emptyText = (TextView) findViewById(R.id.emptytxt);
		Button addtoHome = (Button) findViewById(R.id.exp_tab);

		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayShowHomeEnabled(false);
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		// Passing a single flag to setDisplayOptions replaces every option set by the calls above,
		// including home-as-up, leaving only the custom view shown.
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

		currentTitle = originalTitle = getTitle();

		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		leftDrawer = (ListView) findViewById(R.id.left_drawer);
		rightDrawer = (ListView) findViewById(R.id.right_drawer);

		rightDrawer = (ListView) findViewById(R.id.right_drawer);
		// The order of these entries must match the cases of selectLeftDrawerItem below.
		StatusCodeMessage[] drawerItems = new StatusCodeMessage[7];
		drawerItems[0] = new StatusCodeMessage(R.drawable.home36x36,
				getResources().getString(R.string.home));
		drawerItems[1] = new StatusCodeMessage(R.drawable.about_us_36x36,
				getResources().getString(R.string.aboutus));
		drawerItems[2] = new StatusCodeMessage(R.drawable.contact36x36,
				getResources().getString(R.string.contactus));
		drawerItems[3] = new StatusCodeMessage(R.drawable.t_c_36x36,
				getResources().getString(R.string.tc));
		drawerItems[4] = new StatusCodeMessage(R.drawable.privacy36x36,
				getResources().getString(R.string.pp));
		drawerItems[5] = new StatusCodeMessage(R.drawable.issuemenuicon36x36,
				getResources().getString(R.string.haveissue));
		drawerItems[6] = new StatusCodeMessage(R.drawable.deals36x36,
				getResources().getString(R.string.deals));

		IconItemAdapter leftDrawerAdapter = new IconItemAdapter(this,
				R.layout.list_view_item_row, drawerItems);
		leftDrawer.setAdapter(leftDrawerAdapter);
		leftDrawer
				.setOnItemClickListener(new MissedCallItemClickListener(this));

		CodeMessageResult[] drawerItemsright = new CodeMessageResult[7];
		// Entry 0 shows the stored user name, empty if none was saved; the order of the entries
		// matches selectRightDrawerItem.
		drawerItemsright[0] = new CodeMessageResult(R.drawable.pro_setting36x36,
				prefs.getString("name", ""));
		drawerItemsright[1] = new CodeMessageResult(R.drawable.order_history36x36,
				getResources().getString(R.string.orderhistory));
		drawerItemsright[2] = new CodeMessageResult(R.drawable.wallet36x36,
				getResources().getString(R.string.jrwallet));
		drawerItemsright[3] = new CodeMessageResult(R.drawable.customercare_icon36x36,
				getResources().getString(R.string.customer_care));
		drawerItemsright[4] = new CodeMessageResult(R.drawable.mycoupon36x36,
				getResources().getString(R.string.mycoupons));
		drawerItemsright[5] = new CodeMessageResult(R.drawable.missedcallrecharges36x36,
				getResources().getString(R.string.missedcall));
		drawerItemsright[6] = new CodeMessageResult(R.drawable.logout36x36,
				getResources().getString(R.string.logout));
		

		IconListAdapter rightDrawerAdapter = new IconListAdapter(this,
				R.layout.right_listview_item, drawerItemsright);
		rightDrawer.setAdapter(rightDrawerAdapter);
		rightDrawer.setOnItemClickListener(new MissedCallItemSelectListener(
				MissedCallUsersListActivity.this));

		// Toggle ActionBar
		drawerToggle = new android.support.v4.app.ActionBarDrawerToggle(MissedCallUsersListActivity.this, drawerLayout,
				R.drawable.home36x36, R.string.app_name, R.string.app_name);
		// Lets the toggle follow drawer open and close; the same toggle also handles the home
		// button in onOptionsItemSelected.
		drawerLayout.setDrawerListener(drawerToggle);

		// Intialize ActionBar
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent because it becomes the action bar's custom view, and the two
		// icons are found inside it.
		View v = inflater.inflate(R.layout.custom_main_titlebar, null);

		menuIcon = (ImageView) v.findViewById(R.id.menuiconimg);
		loginIcon = (ImageView) v.findViewById(R.id.loginiconimg);

		actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#0076A8")));
		getSupportActionBar().setCustomView(v);

		// Only the stored value "1" counts as logged in; anything else, including a missing key,
		// shows the logged-out icon and locks the right drawer closed.
		if (prefs.getString("userloggedin", "").equals("1")) {
			loginIcon.setImageResource(R.drawable.login_after48x48);
		}

		else {
			loginIcon.setImageResource(R.drawable.login_before48x48);
			drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, findViewById(R.id.right_drawer));
		}
		
		
		menuIcon.setOnClickListener(new MissedCallPanelToggleListener(this));
		loginIcon.setOnClickListener(new MissedCallLoginCheckListener(this));

		// The button is taken from the activity layout in onCreate, and its click is handled by
		// AddHomeClickListener with this activity.
		addtoHome.setOnClickListener(new AddHomeClickListener(this));

		connectionDetector = new NetworkChecker(getApplicationContext());
		isConnected = connectionDetector.isConnected();

		// Connectivity is checked once here; the user list is requested only when the device is
		// online, so offline users get the dialog and whatever the list shows without a fetch.
		if (isConnected) {
			// Fetch the list of users
			registrationState = 1;
			new MissedCallUsersTask(this, MissedCallUsersListActivity.this)
					.execute(new String[0]);

		} else {
			// Showing no internet dialog
			Dialog dialog = new Dialog(this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.customdialogbox);

			TextView title = (TextView) dialog.findViewById(R.id.err_title);
			TextView text = (TextView) dialog.findViewById(R.id.err_text);

			Typeface droidsans_font = Typeface.createFromAsset(getAssets(),
					"DroidSans.ttf");
			title.setTypeface(droidsans_font);
			text.setTypeface(droidsans_font);
			title.setText(getResources().getString(R.string.nointernet));
			text.setText(getResources().getString(R.string.nointernettxt));

			Button ok = (Button) dialog.findViewById(R.id.ok_button);

			ok.setOnClickListener(new MissedCallDismissListener(this, dialog));

			dialog.show();
		}

		// The delete dialog is prepared on every creation, online or not, by reusing the
		// exit-dialog layout with delete texts; it stays hidden until deleteUserdata shows it.
		deleteDialog = new Dialog(this);
		deleteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		deleteDialog.setContentView(R.layout.exit_dialog);

		TextView title = (TextView) deleteDialog.findViewById(R.id.err_title);
		TextView text = (TextView) deleteDialog.findViewById(R.id.err_text);

		Typeface droidsans_font = Typeface.createFromAsset(getAssets(),
				"DroidSans.ttf");
		title.setTypeface(droidsans_font);
		text.setTypeface(droidsans_font);
		title.setText(getResources().getString(R.string.delet));
		text.setText(getResources().getString(R.string.deletetxt));

		Button ok = (Button) deleteDialog.findViewById(R.id.ok_button);

		// The OK listener gets only this activity, so it relies on the pendingDeleteId field set
		// just before the dialog is shown.
		ok.setOnClickListener(new MissedCallRefreshListener(this));

		Button cancal = (Button) deleteDialog.findViewById(R.id.cancal_button);

		cancal.setOnClickListener(new MissedCallDialogDismissListener(this));

	}

	// Editing a user
	public void editUserdata(View view) {
		// getPositionForView returns the adapter index of the row that contains the tapped view;
		// for example, a button in the third row gives 2, and users.get(2) supplies every extra
		// below. A view that is outside any visible row gives -1, and users.get then throws.
		int position = userList.getPositionForView(view);
		Intent I2 = new Intent(MissedCallUsersListActivity.this,
				EditMissedCallUserActivity.class);
		// Each value is converted with toString, so a null field in the entry throws before the
		// activity starts; the extra keys are the names that EditMissedCallUserActivity receives.
		I2.putExtra("missedcallid", users.get(position).getValue41()
				.toString());
		I2.putExtra("mobileno", users.get(position).getValue42().toString());
		I2.putExtra("recamount", users.get(position).getValue43().toString());
		I2.putExtra("reclimit", users.get(position).getValue48().toString());
		I2.putExtra("nickname", users.get(position).getValue47().toString());
		I2.putExtra("operatorid", users.get(position).getValue44().toString());
		I2.putExtra("circleid", users.get(position).getValue46().toString());
		I2.putExtra("status", users.get(position).getValue49().toString());
		startActivity(I2);
	}

	// Deleting a user
	public void deleteUserdata(View view) {
		// Only the id of the row is kept; the deletion itself waits for the dialog's OK button.
		int position = userList.getPositionForView(view);
		pendingDeleteId = users.get(position).getValue41().toString();
		deleteDialog.show();
	}

	/**
	 * The position is the row index of the right drawer built in onCreate; all cases use the
	 * left_in/right_out slide.
	 */
	final void selectRightDrawerItem(int position) {
		switch (position) {
		case 0:
			Intent I6 = new Intent(MissedCallUsersListActivity.this,
					ProfileSettingActivity.class);
			startActivity(I6);
			overridePendingTransition(R.anim.left_in, R.anim.right_out);

			break;
		case 1:
			Intent I2 = new Intent(MissedCallUsersListActivity.this,
					OrderhistoryActivity.class);
			startActivity(I2);
			overridePendingTransition(R.anim.left_in, R.anim.right_out);
			break;
		case 2:
			Intent I3 = new Intent(MissedCallUsersListActivity.this,
					CashwalletActivity.class);
			startActivity(I3);
			overridePendingTransition(R.anim.left_in, R.anim.right_out);
			break;
		case 3:
			Intent I4 = new Intent(MissedCallUsersListActivity.this,
					CustomerCareActivity.class);
			startActivity(I4);
			overridePendingTransition(R.anim.left_in, R.anim.right_out);
			break;
		case 4:
			Intent I5 = new Intent(MissedCallUsersListActivity.this,
					MyCouponsActivity.class);
			startActivity(I5);
			overridePendingTransition(R.anim.left_in, R.anim.right_out);
			break;
		case 5:
			// Choosing this screen's own entry starts a new instance of this activity on top of
			// the current one, which fetches the list again if online.
			Intent I7 = new Intent(MissedCallUsersListActivity.this,
					MissedCallUsersListActivity.class);
			startActivity(I7);
			overridePendingTransition(R.anim.left_in, R.anim.right_out);
			break;
			
		case 6:
			
			// Logout stores "0" and opens MainActivity, which then shows the logged-out state;
			// this activity is not finished.
			prefsEditor = prefs.edit();
			prefsEditor.putString("userloggedin","0");
			prefsEditor.commit();
			Intent I10 = new Intent(MissedCallUsersListActivity.this, MainActivity.class);
			startActivity(I10);
			overridePendingTransition(R.anim.left_in, R.anim.right_out);
			break;
		}
		// Runs after every case, so the drawer closes even for an unmatched position.
		drawerLayout.closeDrawer(rightDrawer);
	}

	void selectLeftDrawerItem(int position) {

		// Locate Position
		switch (position) {
		// Home always starts a new MainActivity; positions outside 0–6 start nothing but still
		// close the drawer.
		case 0:
			Intent I2 = new Intent(MissedCallUsersListActivity.this,
					MainActivity.class);
			startActivity(I2);
			overridePendingTransition(R.anim.right_in, R.anim.left_out);
			break;
		case 1:
			Intent I1 = new Intent(MissedCallUsersListActivity.this,
					AboutUsActivity.class);
			startActivity(I1);
			overridePendingTransition(R.anim.right_in, R.anim.left_out);
			break;
		case 2:
			Intent I3 = new Intent(MissedCallUsersListActivity.this,
					ContactUsActivity.class);
			
			startActivity(I3);
			overridePendingTransition(R.anim.right_in, R.anim.left_out);

			break;

		case 3:
			Intent I4 = new Intent(MissedCallUsersListActivity.this,
					TermsConditnFragment.class);
			
			startActivity(I4);
			overridePendingTransition(R.anim.right_in, R.anim.left_out);
			break;
		case 4:
			Intent I5 = new Intent(MissedCallUsersListActivity.this,
					PrivacyPolicyActivity.class);
			startActivity(I5);
			overridePendingTransition(R.anim.right_in, R.anim.left_out);
			break;
		case 5:
			// The issue entry slides with left_in/right_out, unlike the other left drawer entries.
			Intent I6 = new Intent(MissedCallUsersListActivity.this,
					HaveIssueActivity.class);
			startActivity(I6);
			overridePendingTransition(R.anim.left_in, R.anim.right_out);
			break;
		case 6:
			Intent I7 = new Intent(MissedCallUsersListActivity.this,
					DealsActivity.class);

			startActivity(I7);
			overridePendingTransition(R.anim.right_in, R.anim.left_out);
			break;

		}

		drawerLayout.closeDrawer(leftDrawer);
	}

	@Override
	public void setTitle(CharSequence title) {
		// The title is passed to the action bar, but only the custom view is displayed, so the
		// visible bar does not change.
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
		// Forwards configuration changes so the toggle's drawer indicator stays in step.
		drawerToggle.onConfigurationChanged(newConfig);
	}
}
