/*
 * Activity showing the terms and conditions text under a custom action bar, with a navigation
 * drawer on each side. onCreate binds the views, applies the DroidSans font, fills the left drawer
 * with site pages and the right drawer with account pages, and attaches click listeners from
 * sibling classes. openLeftDrawerItemOf and openRightDrawerItem map a clicked position to an
 * activity, start it with a slide animation and then close the drawer. The saved userloggedin
 * value picks the login icon and decides whether the right drawer may open; logging out from the
 * right drawer writes it back to 0.
 */
package com.lanlenix;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlenix.ui.activity.AboutUsActivity;
import com.lanlenix.ui.activity.CashwalletActivity;
import com.lanlenix.ui.activity.ContactUsActivity;
import com.lanlenix.ui.activity.CustomerCareActivity;
import com.lanlenix.ui.activity.HaveIssueActivity;
import com.lanlenix.ui.activity.MainActivity;
import com.lanlenix.ui.activity.MissedCallUsersListActivity;
import com.lanlenix.ui.activity.MyCouponsActivity;
import com.lanlenix.ui.activity.OrderhistoryActivity;
import com.lanlenix.ui.activity.PrivacyPolicyActivity;
import com.lanlenix.ui.activity.ProfileSettingActivity;

public class TermsConditnFragment extends android.support.v7.app.AppCompatActivity {
	
	/**
	 * Created near the end of onCreate; onConfigurationChanged and onOptionsItemSelected both
	 * dereference it, so they rely on onCreate having run first.
	 */
	ActionBarDrawerToggle drawerToggle;
	
	android.support.v7.app.ActionBar actionBar;
	ImageView loginIcon, menuIcon;
	TextView headingView, descriptionView, termsView;
	NetworkChecker networkChecker;
	SharedPreferences prefs;
	/**
	 * Assigned only when logout is chosen in the right drawer.
	 */
	SharedPreferences.Editor prefsEditor;
	
	private CharSequence initialTitle, currentTitle;
	DrawerLayout drawerLayout;
	ListView leftDrawerList, rightDrawerList;
	
	String defaultValue = "1";
	Boolean flag = false;
	
	/**
	 * Lets the left drawer's item click listener reach the private navigation method
	 * @param fragment	the activity hosting the drawer
	 * @param position	position of the item that has been clicked
	 */
	static void openLeftDrawerItemOf(TermsConditnFragment fragment, int position){
		// A null fragment throws NullPointerException here.
		fragment.openLeftDrawerItem(position);
	}
	
	/**
	 * Method to revert back to the their intended activity from the left drawer 
	 * @param position	position of the item that has been clicked
	 */
	private void openLeftDrawerItem(int position){
		
		// Positions follow the order of leftList in onCreate: 0 home, 1 about us, 2 contact us, 3
		// terms, 4 privacy policy, 5 have an issue. Any other position starts nothing but still
		// closes the drawer.
		switch(position)
        {
        case 0:
        	startActivity(new Intent(TermsConditnFragment.this, MainActivity.class));
    		overridePendingTransition(R.anim.right_in, R.anim.left_out);
            break;
        case 1:
        	startActivity(new Intent(TermsConditnFragment.this, AboutUsActivity.class));
    		overridePendingTransition(R.anim.right_in, R.anim.left_out);
            break;
        case 2:
        	startActivity(new Intent(TermsConditnFragment.this, ContactUsActivity.class));
    		overridePendingTransition(R.anim.right_in, R.anim.left_out);
            break;
        case 3:
        	// Position 3 starts this same activity class again.
        	startActivity(new Intent(TermsConditnFragment.this, TermsConditnFragment.class));
    		overridePendingTransition(R.anim.right_in, R.anim.left_out);
            break;
        case 4:
        	startActivity(new Intent(TermsConditnFragment.this, PrivacyPolicyActivity.class));
    		overridePendingTransition(R.anim.right_in, R.anim.left_out);
    		break;
        case 5:
        	startActivity(new Intent(TermsConditnFragment.this, HaveIssueActivity.class));
    		// Unlike the other left entries, this one uses the left-in and right-out animation
    		// pair.
    		overridePendingTransition(R.anim.left_in, R.anim.right_out);
    		break;
        default:
            break;
        }
		
        // Closing comes after the switch, so the drawer is closed on every path, unknown positions
        // included.
        drawerLayout.closeDrawer(leftDrawerList);
	}
	
	/**
	 * Method to revert back to the their intended activity from the right drawer
	 * @param position	position of the item that has been clicked
	 */
	final void openRightDrawerItem(int position){
		// Positions follow rightList in onCreate: 0 profile settings, 1 order history, 2 wallet, 3
		// customer care, 4 coupons, 5 missed-call list, 6 logout.
		switch(position)
        {
        case 0:
        	startActivity(new Intent(TermsConditnFragment.this, ProfileSettingActivity.class));
    		overridePendingTransition(R.anim.left_in, R.anim.right_out);
            break;
        case 1:
        	startActivity(new Intent(TermsConditnFragment.this, OrderhistoryActivity.class));
    		overridePendingTransition(R.anim.left_in, R.anim.right_out);
            break;
        case 2:
        	startActivity(new Intent(TermsConditnFragment.this, CashwalletActivity.class));
    		overridePendingTransition(R.anim.left_in, R.anim.right_out);
            break;
        case 3:
        	startActivity(new Intent(TermsConditnFragment.this, CustomerCareActivity.class));
    		overridePendingTransition(R.anim.left_in, R.anim.right_out);
            break;
        case 4:
        	startActivity(new Intent(TermsConditnFragment.this, MyCouponsActivity.class));
    		overridePendingTransition(R.anim.left_in, R.anim.right_out);
            break;
        case 5:
        	startActivity(new Intent(TermsConditnFragment.this, MissedCallUsersListActivity.class));
    		overridePendingTransition(R.anim.left_in, R.anim.right_out);
            break;
        case 6:
        	// Logout writes userloggedin as 0 with a synchronous commit before MainActivity
        	// starts, so any later read of the preference sees the user as logged out.
        	prefsEditor = prefs.edit();
			
			prefsEditor.putString("userloggedin", "0");
			prefsEditor.commit();
        	startActivity(new Intent(TermsConditnFragment.this, MainActivity.class));
    		overridePendingTransition(R.anim.left_in, R.anim.right_out);
            break;
        default:
            break;
        }
        // As on the left, the right drawer is closed whatever the position was.
        drawerLayout.closeDrawer(rightDrawerList);
	}
	
	/**
	 * Shows title and text in the shared customdialogbox layout using the DroidSans font; the
	 * dialog is created on this activity whatever context is passed in.
	 */
	public void showMessageDialog(final Context conn, String title, String text, Boolean closeActivity){
		final Dialog messageDialog = new Dialog(this);
		
		messageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		messageDialog.setContentView(R.layout.customdialogbox);
		
		TextView errTitle = (TextView)messageDialog.findViewById(R.id.err_title);
		TextView errText = (TextView)messageDialog.findViewById(R.id.err_text);
		
		// The typeface is loaded from assets again on every call.
		Typeface typeFaceNormal = Typeface.createFromAsset(this.getAssets(), "DroidSans.ttf");
		errTitle.setTypeface(typeFaceNormal);
		errText.setTypeface(typeFaceNormal);
		
		errTitle.setText(title);
		errText.setText(text);
		
		Button btn_ok = (Button) messageDialog.findViewById(R.id.ok_button);
		// The OK button's listener receives the dialog it has to dismiss.
		btn_ok.setOnClickListener(new DismissOnClickListener(TermsConditnFragment.this, messageDialog));
		messageDialog.show();
	}
	
	@Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Pass any configuration change to the drawer toggle
        drawerToggle.onConfigurationChanged(newConfig);
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The layout must contain pri_head, desc, termsclick, drawer_layout, left_drawer and
		// right_drawer; a missing id leaves a null view and the later calls on it throw.
		setContentView(R.layout.fragment_termscondtns);
		
		actionBar = getSupportActionBar();
		headingView = (TextView)findViewById(R.id.pri_head);
		descriptionView = (TextView)findViewById(R.id.desc);
		termsView = (TextView)findViewById(R.id.termsclick);
		
		networkChecker = new NetworkChecker(getApplicationContext());
		prefs = getSharedPreferences("LanleNixWebserviceResponse", MODE_PRIVATE);
		
		Typeface typeFaceNormal = Typeface.createFromAsset(this.getAssets(), "DroidSans.ttf");
		headingView.setTypeface(typeFaceNormal);
		descriptionView.setTypeface(typeFaceNormal);
		termsView.setTypeface(typeFaceNormal);
		
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        // Replaces every display flag with DISPLAY_SHOW_CUSTOM alone, so of the flags set just
        // above only the custom view stays on.
        actionBar.setDisplayOptions(android.support.v7.app.ActionBar.DISPLAY_SHOW_CUSTOM);
        
        // Both titles start as the activity's title; setTitle later updates only currentTitle.
        currentTitle = initialTitle = getTitle();
        
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		leftDrawerList = (ListView) findViewById(R.id.left_drawer);
		rightDrawerList = (ListView) findViewById(R.id.right_drawer);
		
		// The order of this array fixes the positions handled by openLeftDrawerItem, so adding or
		// moving an entry means changing that switch to match.
		StatusCodeMessage[] leftList = new StatusCodeMessage[]{
        		new StatusCodeMessage(R.drawable.home36x36, getResources().getString(R.string.home)),
        		new StatusCodeMessage(R.drawable.about_us_36x36, getResources().getString(R.string.aboutus)),
        		new StatusCodeMessage(R.drawable.contact36x36, getResources().getString(R.string.contactus)),
        		new StatusCodeMessage(R.drawable.t_c_36x36, getResources().getString(R.string.tc)),
        		new StatusCodeMessage(R.drawable.privacy36x36, getResources().getString(R.string.pp)),
        		new StatusCodeMessage(R.drawable.mycoupon36x36, getResources().getString(R.string.haveissue)),
        };
        IconItemAdapter adapter = new IconItemAdapter(TermsConditnFragment.this, R.layout.list_view_item_row, leftList);
        leftDrawerList.setAdapter(adapter);
        
        leftDrawerList.setOnItemClickListener(new TermsItemClickListener(this));
        
        // The first entry shows the saved user name, or an empty label if none was stored; the
        // order must match openRightDrawerItem, where position 6 logs out.
        CodeMessageResult[] rightList = new CodeMessageResult[]{
        	new CodeMessageResult(R.drawable.pro_setting36x36, prefs.getString("name", "")),
        	new CodeMessageResult(R.drawable.order_history36x36, getResources().getString(R.string.orderhistory)),
        	new CodeMessageResult(R.drawable.wallet36x36, getResources().getString(R.string.jrwallet)),
        	new CodeMessageResult(R.drawable.customercare_icon36x36, getResources().getString(R.string.customer_care)),
        	new CodeMessageResult(R.drawable.mycoupon36x36, getResources().getString(R.string.mycoupons)),
        	new CodeMessageResult(R.drawable.missedcallrecharges36x36, getResources().getString(R.string.missedcall)),
        	new CodeMessageResult(R.drawable.logout36x36, getResources().getString(R.string.logout)),
        };
        IconListAdapter rightAdapter = new IconListAdapter(TermsConditnFragment.this, R.layout.right_listview_item, rightList);
        rightDrawerList.setAdapter(rightAdapter);
        
        rightDrawerList.setOnItemClickListener(new TermsItemSelectListener(this));
        
        // The toggle links the drawer's open and closed state to the action bar home button;
        // app_name serves as both its open and close description.
        drawerToggle = new ActionBarDrawerToggle(TermsConditnFragment.this, drawerLayout,
        		R.drawable.home36x36, R.string.app_name, R.string.app_name);
        // Registering the toggle as the drawer listener lets it follow the drawer's slide, open
        // and close events.
        drawerLayout.setDrawerListener(drawerToggle);

		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The custom title bar is inflated without a parent and installed by setCustomView below;
		// its menu and login icons get their click listeners at the end of onCreate.
		View customView = inflater.inflate(R.layout.custom_main_titlebar, null);
		menuIcon = (ImageView) customView.findViewById(R.id.menuiconimg);
		loginIcon = (ImageView) customView.findViewById(R.id.loginiconimg);
		
		// The action bar background is a fixed color parsed from a hex string.
		actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#0076A8")));
		getSupportActionBar().setCustomView(customView);
		
		// Only the exact string 1 counts as logged in; a missing key reads as empty and takes the
		// logged-out branch.
		if(prefs.getString("userloggedin", "").equals("1")){
			loginIcon.setImageResource(R.drawable.login_after48x48);
		}else{
			loginIcon.setImageResource(R.drawable.login_before48x48);
			// Lock the right drawer closed while nobody is logged in
			drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, findViewById(R.id.right_drawer));
		}
		
		menuIcon.setOnClickListener(new TermsCheckboxClickListener(this));
		loginIcon.setOnClickListener(new TermsProceedClickListener(this));
		termsView.setOnClickListener(new TermsLinkClickListener(this));
	}
	
	/**
	 * If the drawer toggle handles the item, true is returned and the superclass never sees it.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The action bar home/up action should open or close the drawer.
        return drawerToggle.onOptionsItemSelected(item)
                ? true : super.onOptionsItemSelected(item);
    }
	
	@Override
	protected void onPostCreate(Bundle savedInstanceState){
		super.onPostCreate(savedInstanceState);
	}
	
	@Override
	public void setTitle(CharSequence title) {
	    // Keeps currentTitle in step with the title set on the support action bar.
	    currentTitle = title;
	    getSupportActionBar().setTitle(currentTitle);
	}
}
