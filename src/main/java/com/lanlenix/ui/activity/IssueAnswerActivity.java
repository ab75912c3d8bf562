/*
 * Shows one question and its HTML-formatted answer, both passed in the starting Intent, on a
 * screen with two side drawers: a left site menu and a right account menu. onCreate builds the
 * action bar with a custom title view and fills both drawers. It reads the "userloggedin"
 * preference to decide whether the yes/no buttons appear, which login icon and prompt text show,
 * and whether the right drawer is locked shut. openMainMenuItem and openAccountMenuItem turn a
 * drawer position into an activity to start and then close that drawer. Logging out writes "0" to
 * the same preference onCreate reads.
 */
package com.lanlenix.ui.activity;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlenix.CodeMessageResult;
import com.lanlenix.IconItemAdapter;
import com.lanlenix.IconListAdapter;
import com.lanlenix.R;
import com.lanlenix.StatusCodeMessage;
import com.lanlenix.TermsConditnFragment;

public class IssueAnswerActivity extends android.support.v7.app.AppCompatActivity {

	/**
	 * Both come from Intent extras in onCreate, and each is null when its extra is absent.
	 */
	String issueQuestion,issueAnswer;
	TextView questionView,answerView,queryView;
	/**
	 * Opened under the same file name IssueQuestionActivity uses; "userloggedin" equal to "1"
	 * marks a logged-in user, and "name" labels the first account row.
	 */
	SharedPreferences prefs;
	/**
	 * Created only on the logout path of openAccountMenuItem.
	 */
	SharedPreferences.Editor editor;
	Button yesButton,noButton;
	DrawerLayout drawerLayout;
	android.support.v4.app.ActionBarDrawerToggle drawerToggle;
	ListView leftDrawer,rightDrawer;
	ImageView menuIcon,loginIcon;
	android.support.v7.app.ActionBar actionBar;
	/**
	 * title follows setTitle, while defaultTitle keeps the activity title read once in onCreate.
	 */
	private CharSequence title;
	private CharSequence defaultTitle;	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);   

		// The layout must be set before the findViewById calls below, which would otherwise find
		// nothing.
		setContentView(R.layout.qusans);
		actionBar =getSupportActionBar();
		questionView = (TextView)findViewById(R.id.issuequs);
		answerView = (TextView)findViewById(R.id.issueans);
		queryView = (TextView)findViewById(R.id.issuequery);
		yesButton = (Button)findViewById(R.id.yesbuton);
		noButton = (Button)findViewById(R.id.nobuton);

		prefs = getSharedPreferences("LanleNixWebserviceResponse", MODE_PRIVATE);

		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		
		getSupportActionBar().setDisplayShowHomeEnabled(false);
			getSupportActionBar().setDisplayShowCustomEnabled(true);
			// setDisplayOptions replaces the whole option mask with DISPLAY_SHOW_CUSTOM alone, so
			// the custom title view set further down is what the bar displays; the constant comes
			// from the platform ActionBar class but is applied to the support bar.
			actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

			defaultTitle = title = getTitle();
			drawerLayout = (DrawerLayout)findViewById(R.id.drawer_layout);

			leftDrawer =(ListView)findViewById(R.id.left_drawer);
			rightDrawer = (ListView)findViewById(R.id.right_drawer);

			// Array order fixes the positions openMainMenuItem switches on, 0 for home through 6
			// for deals; adding or reordering rows means changing that switch to match.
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
			leftDrawer.setOnItemClickListener(new IssueAnswerItemClickListener(this));

			// Row order matches openAccountMenuItem positions 0 to 6, with logout last; the first
			// row shows the stored user name, or an empty label when "name" is missing.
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
			rightDrawer.setOnItemClickListener(new IssueAnswerSelectListener(this));

			// The toggle ties the home/up action bar item to the drawer layout;
			// onOptionsItemSelected and onConfigurationChanged forward to it.
			drawerToggle = new android.support.v4.app.ActionBarDrawerToggle(IssueAnswerActivity.this, drawerLayout,
					R.drawable.home36x36, R.string.app_name, R.string.app_name);
			drawerLayout.setDrawerListener(drawerToggle);



			LayoutInflater inflator = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflated with no parent and later installed as the action bar's custom view, so the
			// menu and login icons are looked up inside it rather than in the activity layout.
			View customLayout =inflator.inflate(R.layout.custom_main_titlebar, null);
			menuIcon = (ImageView)customLayout.findViewById(R.id.menuiconimg);
			loginIcon = (ImageView)customLayout.findViewById(R.id.loginiconimg);



			actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#0076A8")));
			getSupportActionBar().setCustomView(customLayout);
			//action bar coding ends here

			if(prefs.getString("userloggedin", "").equals("1"))
			{
				//user is logged in
				yesButton.setVisibility(View.VISIBLE);
				noButton.setVisibility(View.VISIBLE);

			}
			else
			{
				// Reached for any value other than "1", including the "" default for a missing
				// key, so a user who never logged in sees no yes/no buttons.
				yesButton.setVisibility(View.GONE);
				noButton.setVisibility(View.GONE);
			}


			//setting the login image
			if(prefs.getString("userloggedin", "").equals("1"))
			{
				// Same preference test as above: logged-in users get the after-login icon and the
				// query prompt.
				loginIcon.setImageResource(R.drawable.login_after48x48);
				queryView.setText(getResources().getString(R.string.query));//changing the text of issue activity...
			}
			else
			{
				// Logged-out path: besides the icon and prompt text, the right account drawer is
				// locked closed so it cannot be swiped open.
				loginIcon.setImageResource(R.drawable.login_before48x48);
				// lock the right drawer closed
				drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, findViewById(R.id.right_drawer));
				queryView.setText(getResources().getString(R.string.question));//changing the text of issue activity...
			}



			// Both icons live in the custom title view; each listener is handed this activity to
			// act on.
			menuIcon.setOnClickListener(new IssueAnswerToggleListener(this));
			loginIcon.setOnClickListener(new IssueAnswerLoginToggleListener(this));

			Intent intent = getIntent();
			issueQuestion = intent.getStringExtra("issue_question");
			issueAnswer = intent.getStringExtra("issue_answer");

			questionView.setText(issueQuestion);
			// The answer is rendered as HTML, while the question above is set as plain text.
			answerView.setText(Html.fromHtml(issueAnswer));
			// OR keeps every existing paint flag and only adds underlining.
			queryView.setPaintFlags(queryView.getPaintFlags()|Paint.UNDERLINE_TEXT_FLAG);

			// These listeners only matter for logged-in users, since both buttons are GONE
			// otherwise.
			yesButton.setOnClickListener(new IssueAnswerHaveIssueListener(this));

			noButton.setOnClickListener(new IssueAnswerCustomerCareListener(this));

	}

	/**
	 * Gives the drawer toggle first chance at the item; it returns true when it consumed the tap,
	 * otherwise the superclass handles the item.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		// Activate the navigation drawer toggle
		if(drawerToggle.onOptionsItemSelected(item)){
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// Forwarded so the toggle can update itself for the new configuration.
		super.onConfigurationChanged(newConfig);
		// Pass any configuration change to the drawer toggle
		drawerToggle.onConfigurationChanged(newConfig);
	}

	@Override
	public void setTitle(CharSequence title) {
		this.title = title;
		getSupportActionBar().setTitle(title);
	}


	/**
	 * Package-private, so classes in the same package can call it. Positions 0 to 6 follow the
	 * menuItems array, and any other position starts nothing but still closes the left drawer. The
	 * have-issue entry uses the left_in/right_out animation pair while the rest use
	 * right_in/left_out. Example: position 1 starts AboutUsActivity with right_in/left_out, then
	 * the left drawer closes.
	 */
	void openMainMenuItem(int position){

		switch (position) {
		case 0:
			// home
			startActivity(new Intent(this,MainActivity.class));
			overridePendingTransition(R.anim.right_in, R.anim.left_out);
			break;
		case 1:
			//about us
			startActivity(new Intent(this,AboutUsActivity.class));
			overridePendingTransition(R.anim.right_in, R.anim.left_out);
			break;
		case 2:
			//contact us
			startActivity(new Intent(this,ContactUsActivity.class));
			overridePendingTransition(R.anim.right_in, R.anim.left_out);

			break;
		case 3:
			//terms and cond
			startActivity(new Intent(this,TermsConditnFragment.class));
			overridePendingTransition(R.anim.right_in, R.anim.left_out);
			break;
		case 4:
			//privacy policy
			startActivity(new Intent(this,PrivacyPolicyActivity.class));
			overridePendingTransition(R.anim.right_in, R.anim.left_out);
			break;
		case 5:
			//have issue
			startActivity(new Intent(this,HaveIssueActivity.class));
			overridePendingTransition(R.anim.left_in, R.anim.right_out);
			break;
		case 6:
			//deals
			startActivity(new Intent(this,DealsActivity.class));
			overridePendingTransition(R.anim.right_in, R.anim.left_out);
			break;
		} 
		// Close the drawer
		drawerLayout.closeDrawer(leftDrawer);
	}


	/**
	 * Positions follow the accountItems array and every case animates with left_in/right_out.
	 * Position 6 logs out: commit finishes writing "0" to "userloggedin" before it returns, so the
	 * MainActivity started next already reads the logged-out value. An out-of-range position only
	 * closes the right drawer.
	 */
	final void openAccountMenuItem(int position){

		switch (position) {
		case 0:
			// Edit Account Settings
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
