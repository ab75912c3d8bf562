package com.lanlenix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;

import com.lanlenix.CodeMessageResult;
import com.lanlenix.NetworkChecker;
import com.lanlenix.IconItemAdapter;
import com.lanlenix.IconListAdapter;
import com.lanlenix.R;
import com.lanlenix.StatusCodeMessage;
import com.lanlenix.TermsConditnFragment;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Customer care request form (category, order number, message) with the left navigation drawer
 * and the right account drawer of the other screens.
 */
public class CustomerCareActivity extends android.support.v7.app.AppCompatActivity
{

	DrawerLayout drawerLayout;
	ListView leftDrawer,rightDrawer;
	SharedPreferences prefs;
	NetworkChecker networkChecker;
	boolean isOnline;
	Spinner categorySpinner;
	// Parallel arrays; item 0 is the placeholder that validateInputs rejects.
	String[] categoryNames = {"Select Category", "Recharge", "Payment", "Wallet", "Coupons", "Other"};
	String[] categoryIds = {"0", "1", "2", "3", "4", "5"};
	String selectedCategory,encodedCategory,categoryType;
	EditText messageField,orderNumberField;
	String message,orderNumber,customerName,customerEmail,customerMobile,userId;

	/*Function that validates the customer care form; true means invalid. The order number is
	  optional, since not every category concerns an order.*/
	boolean validateInputs(String category, String orderNo, String message) throws UnsupportedEncodingException
	{
		boolean error=false;
		final Animation anim = AnimationUtils.loadAnimation(this,R.anim.shake);
		if (category.equals(URLEncoder.encode(categoryNames[0], "UTF-8")))
		{
			categorySpinner.startAnimation(anim);
			error=true;
		}
		else if (message.equals(""))
		{
			messageField.startAnimation(anim);
			error=true;
		}
		return error;
	}

	/*to open left menu item*/
	void selectCategory(int position)
	{
		switch(position)
		{
		case 0:
			startActivity(new Intent(CustomerCareActivity.this,MainActivity.class));
			overridePendingTransition(R.anim.right_in, R.anim.left_out);
			break;
		case 1:
			startActivity(new Intent(CustomerCareActivity.this,AboutUsActivity.class));
			overridePendingTransition(R.anim.right_in, R.anim.left_out);
			break;
		case 2:
			startActivity(new Intent(CustomerCareActivity.this,ContactUsActivity.class));
			overridePendingTransition(R.anim.right_in, R.anim.left_out);
			break;
		case 3:
			startActivity(new Intent(CustomerCareActivity.this,TermsConditnFragment.class));
			overridePendingTransition(R.anim.right_in, R.anim.left_out);
			break;
		case 4:
			startActivity(new Intent(CustomerCareActivity.this,PrivacyPolicyActivity.class));
			overridePendingTransition(R.anim.right_in, R.anim.left_out);
			break;
		case 5:
			startActivity(new Intent(CustomerCareActivity.this,HaveIssueActivity.class));
			overridePendingTransition(R.anim.left_in, R.anim.right_out);
			break;
		case 6:
			startActivity(new Intent(CustomerCareActivity.this,DealsActivity.class));
			overridePendingTransition(R.anim.right_in, R.anim.left_out);
			break;
		default:
			break;
		}
		drawerLayout.closeDrawer(leftDrawer);
	}

	/* to open right menu item*/
	void showContent(int position)
	{
		switch(position)
		{
		case 0:
			startActivity(new Intent(CustomerCareActivity.this,ProfileSettingActivity.class));
			overridePendingTransition(R.anim.left_in, R.anim.right_out);
			break;
		case 1:
			startActivity(new Intent(CustomerCareActivity.this,OrderhistoryActivity.class));
			overridePendingTransition(R.anim.left_in, R.anim.right_out);
			break;
		case 2:
			startActivity(new Intent(CustomerCareActivity.this,CashwalletActivity.class));
			overridePendingTransition(R.anim.left_in, R.anim.right_out);
			break;
		case 3:
			startActivity(new Intent(CustomerCareActivity.this,CustomerCareActivity.class));
			overridePendingTransition(R.anim.left_in, R.anim.right_out);
			break;
		case 4:
			startActivity(new Intent(CustomerCareActivity.this,MyCouponsActivity.class));
			overridePendingTransition(R.anim.left_in, R.anim.right_out);
			break;
		case 5:
			startActivity(new Intent(CustomerCareActivity.this,MissedCallUsersListActivity.class));
			overridePendingTransition(R.anim.left_in, R.anim.right_out);
			break;
		case 6:
			SharedPreferences.Editor prefsEditor = prefs.edit();
			prefsEditor.putString("userloggedin", "0");
			prefsEditor.commit();
			startActivity(new Intent(CustomerCareActivity.this,MainActivity.class));
			overridePendingTransition(R.anim.left_in, R.anim.right_out);
			break;
		}
		drawerLayout.closeDrawer(rightDrawer);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.customercare);

		categorySpinner=(Spinner)findViewById(R.id.care_category);
		orderNumberField=(EditText)findViewById(R.id.care_orderno);
		messageField=(EditText)findViewById(R.id.care_message);
		Button submitButton=(Button)findViewById(R.id.care_submit);

		networkChecker=new NetworkChecker(getApplicationContext());

		android.support.v7.app.ActionBar actionBar = getSupportActionBar();
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayShowHomeEnabled(false);
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		actionBar.setDisplayOptions(android.support.v7.app.ActionBar.DISPLAY_SHOW_CUSTOM);

		prefs = getSharedPreferences("LanleNixWebserviceResponse", MODE_PRIVATE);

		drawerLayout=(DrawerLayout)findViewById(R.id.drawer_layout);
		leftDrawer = (ListView) findViewById(R.id.left_drawer);
		rightDrawer = (ListView) findViewById(R.id.right_drawer);

		StatusCodeMessage leftItems[] = new StatusCodeMessage[] {
				new StatusCodeMessage(R.drawable.home36x36, getResources().getString(R.string.home)),
				new StatusCodeMessage(R.drawable.about_us_36x36,getResources().getString(R.string.aboutus)),
				new StatusCodeMessage(R.drawable.contact36x36, getResources().getString(R.string.contactus)),
				new StatusCodeMessage(R.drawable.t_c_36x36, getResources().getString(R.string.tc)),
				new StatusCodeMessage(R.drawable.privacy36x36, getResources().getString(R.string.pp)),
				new StatusCodeMessage(R.drawable.issuemenuicon36x36, getResources().getString(R.string.haveissue)),
				new StatusCodeMessage(R.drawable.deals36x36, getResources().getString(R.string.deals)),
		};
		leftDrawer.setAdapter(new IconItemAdapter(this, R.layout.list_view_item_row, leftItems));
		leftDrawer.setOnItemClickListener(new CustomerCareCategoryClickListener(this));

		CodeMessageResult rightItems[]=new CodeMessageResult[] {
				new CodeMessageResult(R.drawable.pro_setting36x36, prefs.getString("name", "")),
				new CodeMessageResult(R.drawable.order_history36x36,getResources().getString(R.string.orderhistory)),
				new CodeMessageResult(R.drawable.wallet36x36,getResources().getString(R.string.jrwallet)),
				new CodeMessageResult(R.drawable.customercare_icon36x36,getResources().getString(R.string.customer_care)),
				new CodeMessageResult(R.drawable.mycoupon36x36, getResources().getString(R.string.mycoupons)),
				new CodeMessageResult(R.drawable.missedcallrecharges36x36,getResources().getString(R.string.missedcall)),
				new CodeMessageResult(R.drawable.logout36x36, getResources().getString(R.string.logout))
		};
		rightDrawer.setAdapter(new IconListAdapter(this, R.layout.right_listview_item, rightItems));
		rightDrawer.setOnItemClickListener(new CustomerCareItemClickListener(this));

		LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View customView = mInflater.inflate(R.layout.custom_main_titlebar, null);
		ImageView menuIcon=(ImageView)customView.findViewById(R.id.menuiconimg);
		ImageView loginIcon=(ImageView)customView.findViewById(R.id.loginiconimg);
		actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#0076A8")));
		getSupportActionBar().setCustomView(customView);

		if(prefs.getString("userloggedin", "").equals("1"))
		{
			loginIcon.setImageResource(R.drawable.login_after48x48);
		}
		else
		{
			loginIcon.setImageResource(R.drawable.login_before48x48);
			drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, findViewById(R.id.right_drawer));
		}

		menuIcon.setOnClickListener(new CustomerCareToggleListener(this));
		loginIcon.setOnClickListener(new CustomerCareLoginClickListener(this));

		categorySpinner.setAdapter(new CustomerCareSpinnerAdapter(this, this, R.layout.spinner_item_row, categoryNames));
		categorySpinner.setOnItemSelectedListener(new CustomerCareSpinnerListener(this));

		submitButton.setOnClickListener(new CustomerCareSubmitListener(this));
	}
}
