/*
 * Lets the user pick coupons to add to a payment, capping the sum of their values by a limit
 * worked out from an amount in shared preferences. onCreate reads that amount according to the
 * stored couponfor type and computes the cap. It then either starts a fresh load through
 * CouponLoadTask or shows a filtered list kept from earlier. getcartItem handles each coupon tap
 * and updates the public static selection list and totals, which outlive any single instance of
 * this activity. Several preference flags carry state across screens and are reset to "0" once
 * used, in onCreate, onResume and onBackPressed.
 */
package com.lanlenix.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlenix.NetworkChecker;
import com.lanlenix.CouponListAdapter2;
import com.lanlenix.FilterOptions;
import com.lanlenix.R;
import com.lanlenix.model.webserviceobjects.LanleNixWebserviceResponse;

import java.util.ArrayList;

@SuppressLint("NewApi")
public class CouponActivity extends Activity 
{

	Boolean isConnected=false;
	ListView couponListView;
	NetworkChecker connectionDetector;
	ImageView backIcon,filterIcon;
	TextView cartText,emptyText;
	Button payButton;
	/**
	 * balance is the base amount read from preferences, maxAmount caps the summed coupon values,
	 * and payableAmount is balance plus selectedBonus.
	 */
	int loadingFlag=0,maxAmount,balance,payableAmount;
	/**
	 * These static lists and totals outlive this activity instance. The selection is cleared only
	 * in onCreate's fresh-load branch, so coming back through the filter path keeps the earlier
	 * picks.
	 */
	public static ArrayList coupons = new ArrayList();
	public static ArrayList filteredCoupons = new ArrayList();
	ArrayList cartCoupons = new ArrayList();
	ArrayList offerCoupons = new ArrayList();
	ArrayList mobileCoupons = new ArrayList();
	ArrayList dthCoupons = new ArrayList();
	ArrayList dataCardCoupons = new ArrayList();
	ArrayList rechargeCoupons = new ArrayList();
	ArrayList appliedCoupons = new ArrayList();
	ArrayList expiredCoupons = new ArrayList();	
	ArrayList usedCoupons = new ArrayList();
	ArrayList availableCoupons = new ArrayList();
	ArrayList savedCoupons = new ArrayList();
	ArrayList filterCoupons = new ArrayList();
	CouponListAdapter2 couponAdapter;
	double maxAmountRounded;
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	Animation shakeAnimation;
	int selectedCount=0,sameTypeCount=0;
	public static ArrayList selectedCoupons = new ArrayList();
	public static int selectedBonus=0;
	public static int selectedAmount=0;
	com.google.analytics.tracking.android.GoogleAnalytics analytics = null;
	com.google.analytics.tracking.android.Tracker tracker = null;
	
	/*on click of coupon item*/
	@SuppressWarnings("unchecked")
	public void getcartItem(View v)
	{
		// The row position indexes whichever list is shown: the filtered list when it has items,
		// otherwise the full list. Both must match what the adapter currently holds.
		int position=couponListView.getPositionForView(v);
		LanleNixWebserviceResponse coupon;
		
		if(FilterOptions.filteredCoupons.size()>0)
		{
		 coupon = (LanleNixWebserviceResponse) FilterOptions.filteredCoupons.get(position);
		 Log.d("jaldi", coupon.toString());
		}
		else
		{
		 coupon = (LanleNixWebserviceResponse) coupons.get(position);
		 Log.d("jaldi", coupon.toString());
		}
		// The value is added first, tested against the cap, and subtracted again on any rejection.
		// For example, with a cap of 250, a current total of 200 and a coupon worth 100, the sum
		// 300 is rejected and the total goes back to 200.
		selectedAmount+=Integer.parseInt(coupon.getValue56());
		
		//check if selected coupon amount is more than maximum amount
		if(selectedAmount<=maxAmount)
		{ 
		 selectedCount+=1;
		 selectedBonus+=Integer.parseInt(coupon.getValue57());
		 
		 //to check same coupon count 
		 String couponTitle=coupon.getTitle();
		    
		    // Counts the already-selected coupons whose title equals this one, compared as exact
		    // strings.
		    sameTypeCount=0;
		    for(int k=0;k<selectedCoupons.size();k++)
		    {
		    	LanleNixWebserviceResponse card = (LanleNixWebserviceResponse) selectedCoupons.get(k);
		    	if(card.getTitle().equals(couponTitle))
		    	{
		    		sameTypeCount+=1;
		    	}
		    }
		    // At most four coupons with the same title can be selected. A fifth tap rolls back the
		    // amount and bonus added above and shows a dialog.
		    if(sameTypeCount<4)
		    {
		    selectedCoupons.add(coupon);
		    }
		    else
		    {
		    selectedAmount-=Integer.parseInt(coupon.getValue56());
		    selectedBonus-=Integer.parseInt(coupon.getValue57());
		    
	    	final Dialog dialog = new Dialog(CouponActivity.this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.customdialogbox);
			TextView textTitle = (TextView) dialog.findViewById(R.id.err_title);
			TextView textBody = (TextView) dialog.findViewById(R.id.err_text);
			// Setting Font Name
			Typeface typeFace = Typeface.createFromAsset(getAssets(),"DroidSans.ttf");
			textTitle.setTypeface(typeFace);
			textBody.setTypeface(typeFace);
			textTitle.setText("Coupon Selection");
			textBody.setText("Your coupon selection count exceeded 4 times");	
			Button dialogButton = (Button) dialog.findViewById(R.id.ok_button);
			 
			dialogButton.setOnClickListener(new CouponResetSelectionListener(CouponActivity.this, dialog));
		
			dialog.show();
			
		    }
		 
		 // These updates also run after a same-title rejection, so they show the unchanged count
		 // and payable amount.
		 cartText.setText(String.valueOf(selectedCoupons.size()));
		 // For example, a balance of 120 with selected bonuses of 10 and 15 gives 145.
		 payableAmount=balance+selectedBonus;
		 Log.d("bal_amt", String.valueOf(payableAmount));
		 payButton.setText(getResources().getString(R.string.contpay)+String.valueOf(payableAmount));
		 cartText.startAnimation(shakeAnimation);
			
		}
		else
		{
			// Over the cap only the amount was added, so only the amount is rolled back before the
			// dialog names the cap.
			selectedAmount-=Integer.parseInt(coupon.getValue56());
			final Dialog dialog = new Dialog(CouponActivity.this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.customdialogbox);
			TextView textTitle = (TextView) dialog.findViewById(R.id.err_title);
			TextView textBody = (TextView) dialog.findViewById(R.id.err_text);
			// Setting Font Name
			Typeface typeFace = Typeface.createFromAsset(getAssets(),"DroidSans.ttf");
			textTitle.setTypeface(typeFace);
			textBody.setTypeface(typeFace);
			textTitle.setText("Coupon Selection");
			textBody.setText("Your coupon amount exceeds, you can select upto ₹"+String.valueOf(maxAmount)+".");	
			Button dialogButton = (Button) dialog.findViewById(R.id.ok_button);
			 
			dialogButton.setOnClickListener(new CouponDialogDismissListener(CouponActivity.this, dialog));
		
			dialog.show();
		}
	}
	
	/*on back button pressed*/
	@Override
	public void onBackPressed() 
	{
		// Both flags are committed synchronously, so they already hold "0" when finish runs.
		prefsEditor=prefs.edit();
		prefsEditor.putString("couentered","0");
		prefsEditor.putString("couponpayamt","0");
		prefsEditor.commit();
		finish();
	}
	
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coupon);
		try
		{
			 analytics = com.google.analytics.tracking.android.GoogleAnalytics.getInstance(getApplicationContext());
			 tracker = analytics.getTracker("UA-XXXXXXXX-X");
		//assign xml items to variables
		payButton=(Button)findViewById(R.id.coupon_button);
		couponListView=(ListView)findViewById(R.id.coupon_list);
		cartText=(TextView)findViewById(R.id.cart);
		emptyText=(TextView)findViewById(R.id.emptytxt);
		
		//preferences
		prefs = getSharedPreferences("LanleNixWebserviceResponse", MODE_PRIVATE);
		
		//load shake animation
		shakeAnimation = AnimationUtils.loadAnimation(this,
				R.anim.shake);
		
		//get balance amount from prefs
		if(prefs.getString("couponfor", "").equals("mobile"))
		{
		// A missing or non-numeric stored amount makes parseInt throw, and the catch below then
		// skips the rest of setup. If couponfor matches none of the three values, balance stays 0.
		balance=Integer.parseInt(prefs.getString("mrc_amt", ""));  //balance;
		}
		else if(prefs.getString("couponfor", "").equals("dth"))
		{
		balance= Integer.parseInt(prefs.getString("drc_amt", ""));  //balance
		}
		else if(prefs.getString("couponfor", "").equals("dc"))
		{
			balance= Integer.parseInt(prefs.getString("dcrc_amt", ""));  //balance
		}
		
		/*to find maximum amount*/
		maxAmountRounded = (Math.ceil(balance * 2)) % 50 == 0 ? (Math.ceil(balance * 2)) : (Math.floor(balance * 2 / 50)) * 50 + 50;
		Log.d("amt", String.valueOf(balance));
		maxAmount=(int) maxAmountRounded;
		Log.d("amt", String.valueOf(maxAmount));
		
		backIcon=(ImageView)findViewById(R.id.back_arow);
		
		// Before any selection the payable amount equals the balance, and the button uses the skip
		// label.
		payableAmount=balance;
		Log.d("bal_amt", String.valueOf(payableAmount));
		payButton.setText(getResources().getString(R.string.skippay)+String.valueOf(payableAmount));
		
		/*log the stored operator and circle*/
		Log.d("operator_id", prefs.getString("operator_id", ""));
		Log.d("operator_name", prefs.getString("operator_name", ""));
		Log.d("circle_name", prefs.getString("circle_name", ""));
		Log.d("circle_id", prefs.getString("circle_id", ""));		
		
		//relax the StrictMode thread policy
		if (android.os.Build.VERSION.SDK_INT > 9) 
        {
               StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
               StrictMode.setThreadPolicy(policy);
        }
		
		backIcon.setOnClickListener(new CouponDoneClickListener(CouponActivity.this));
		
		filterIcon=(ImageView)findViewById(R.id.filter);
		
		filterIcon.setOnClickListener(new CouponFilterClickListener(CouponActivity.this));
		
		payButton.setOnClickListener(new CouponCheckoutClickListener(CouponActivity.this));
		
		// Only the exact value "0" starts a fresh load that resets the static selection. An unset
		// key reads as empty and falls through to the branches that reuse the filtered list.
		if(prefs.getString("coufilter", "").equals("0"))
		{
			selectedCoupons.clear();
			FilterOptions.filteredCoupons.clear();
			selectedAmount=0;
			selectedBonus=0;
		connectionDetector=new NetworkChecker(getApplicationContext());
		
		isConnected=connectionDetector.isConnected();
		
		if(isConnected)
		{
			loadingFlag=1;
		    
		    // loadingFlag is set to 1 just before the task starts, and the task is run with no
		    // string arguments.
		    new CouponLoadTask(CouponActivity.this, CouponActivity.this).execute(new String[0]);
		}
		else
		{
			final Dialog dialog = new Dialog(CouponActivity.this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.customdialogbox);
			TextView textTitle = (TextView) dialog.findViewById(R.id.err_title);
			TextView textBody = (TextView) dialog.findViewById(R.id.err_text);
			// Setting Font Name
			Typeface typeFace = Typeface.createFromAsset(getAssets(),"DroidSans.ttf");
			textTitle.setTypeface(typeFace);
			textBody.setTypeface(typeFace);
			textTitle.setText(getResources().getString(R.string.nointernet));
			textBody.setText(getResources().getString(R.string.nointernettxt));	
			Button dialogButton = (Button) dialog.findViewById(R.id.ok_button);
			 
			dialogButton.setOnClickListener(new CouponDismissListener(CouponActivity.this, dialog));
		
			dialog.show();
		}
		}
		else if(FilterOptions.filteredCoupons.size()>0)
		{
			// Shows the filtered list, then resets coufilter to "0" so that the next onCreate does
			// a fresh load.
			couponAdapter=new CouponListAdapter2(CouponActivity.this,R.layout.coupon_list_item,FilterOptions.filteredCoupons);
			couponListView.setAdapter(couponAdapter);
			prefsEditor=prefs.edit();
			prefsEditor.putString("coufilter","0");
			prefsEditor.commit();
		}
		else
		{
			// With no filtered results the empty message is shown, and coufilter is reset just as
			// in the branch above.
			emptyText.setVisibility(View.VISIBLE);
			couponListView.setEmptyView(emptyText);
			prefsEditor=prefs.edit();
			prefsEditor.putString("coufilter","0");
			prefsEditor.commit();
		}
		
		// Runs on every path, so the cart count reflects any static selection kept from earlier.
		cartText.setText(String.valueOf(selectedCoupons.size()));
		
		couponListView.setOnItemClickListener(new CouponItemTermsListener(CouponActivity.this));
		
		cartText.setOnClickListener(new CouponOpenCartClickListener(CouponActivity.this));
		
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		// cartview and filterview are one-shot flags, each reset to "0" after use so later resumes
		// skip it. cartview is checked first, so when both are "1" only cartview is handled on
		// this resume.
		if(prefs.getString("cartview", "").equals("1"))
		{
			cartText.setText(prefs.getString("cartlist", ""));
			payableAmount=balance+selectedBonus;
			// A cart count of zero or less picks the skip label. parseInt throws on an empty
			// cartlist, and nothing in onResume catches it.
			if(Integer.parseInt(prefs.getString("cartlist", ""))<=0)
			{
				payButton.setText("Skip & Pay ₹ "+String.valueOf(payableAmount));
			}
			else
			{
			payButton.setText("Continue to Pay ₹ "+String.valueOf(payableAmount));
			}
			prefsEditor=prefs.edit();
			prefsEditor.putString("cartview","0");
			prefsEditor.commit();
		}
		else if(prefs.getString("filterview", "").equals("1"))
		{
			cartText.setText(prefs.getString("cartlist", ""));
			prefsEditor=prefs.edit();
			prefsEditor.putString("filterview","0");
			prefsEditor.commit();
		}
	}
	
	@Override
	protected void onStart() 
	{
		super.onStart();
		// Paired with activityStop in onStop, just as in the contact screen.
		com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	protected void onStop() 
	{
		super.onStop();
		com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStop(this);
	}
}
