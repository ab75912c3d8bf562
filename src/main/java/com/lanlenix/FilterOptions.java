/*
 * Lets the user narrow the coupon list by price type and category, then returns to CouponActivity.
 * Tab and icon listeners set category and subCategory. applyFilter walks CouponActivity.coupons,
 * copies the matching entries into the static filteredCoupons list, records filter flags in shared
 * preferences and then starts CouponActivity. onCreate sets category to "all", so applying without
 * choosing a tab filters on subCategory alone.
 */
package com.lanlenix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlenix.model.webserviceobjects.LanleNixWebserviceResponse;
import com.lanlenix.ui.activity.CouponActivity;

import java.util.ArrayList;

public class FilterOptions extends Activity {
	
	//Declare objects
	ImageView allIcon, foodIcon, travelIcon, giftIcon, shoppingIcon, healthIcon, backArrow;
	TextView cartCountText;		
	Button allTab, freeTab, paidTab, applyButton;
	
	//Declare the String
	String category = "", subCategory = "", priceType;
	
	/**
	 * Static, so the filtered result outlives this activity and other classes can reach it without
	 * it being passed in an intent.
	 */
	public static ArrayList filteredCoupons = new ArrayList();
	
	//SharedPreference object for storing the data in the mobile phone
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	
	/***************************************************************************************************************************
	 * 
	 * This method is used to apply coupon List filter based on category and sub-category
	 * 
	 **************************************************************************************************************************/
	public void applyFilter() {
		// Cleared first so each apply call rebuilds the list from coupons rather than appending
		// to it.
		filteredCoupons.clear();
			// Every element of coupons must be a LanleNixWebserviceResponse, because it is cast on
			// each access.
			for(int i = 0; i < CouponActivity.coupons.size(); i++) {        					
				// A getValue57 of "0" marks the coupon free and any other value marks it paid; for
				// example "0" gives free and "49" gives paid.
				if(((LanleNixWebserviceResponse)CouponActivity.coupons.get(i)).getValue57().equals("0"))
					priceType = "free";
   			 	else
   			 		priceType = "paid";
				        						        				
   			 	// When category is free or paid, a coupon is kept only if its price type matches
   			 	// and its getValue58 equals subCategory, or subCategory is "all". For example,
   			 	// with category paid, a free coupon is skipped whatever subCategory holds.
   			 	if(category.equals(priceType))
   			 	{
   			 		if (subCategory.equals(((LanleNixWebserviceResponse)CouponActivity.coupons.get(i)).getValue58())) 
   			 		{
   			 			filteredCoupons.add(((LanleNixWebserviceResponse)CouponActivity.coupons.get(i)));											    					
   			 		} 
   			 		else if (subCategory.equals("all")) 
   			 		{
				        filteredCoupons.add(((LanleNixWebserviceResponse)CouponActivity.coupons.get(i)));
				    }                 								          								    
   			 	}
   			 	else if(category.equals("all"))
   			 	{
	   			 	Log.d("cou_cat1",category);
	    			    // When category is "all", the price type is ignored and only the
	    			    // getValue58 test against subCategory, or the "all" wildcard, decides.
	    			    if(((LanleNixWebserviceResponse)CouponActivity.coupons.get(i)).getValue58().equals(subCategory))
	    				{
	    					filteredCoupons.add(((LanleNixWebserviceResponse)CouponActivity.coupons.get(i)));											    					
	    				} 
	    			    else if (subCategory.equals("all")) 
				        {
	    			    	Log.d("cou_subcat1",subCategory);
					        filteredCoupons.add(((LanleNixWebserviceResponse)CouponActivity.coupons.get(i)));
				        }
			    	}
			}
			
			Log.d("filterlist",String.valueOf(filteredCoupons.size()));
			
			Intent loginView = new Intent(FilterOptions.this, CouponActivity.class);
			// Sets coufilter and filterview to 1 and stores the cart size as cartlist, committing
			// them before CouponActivity starts.
			prefsEditor = prefs.edit();
			prefsEditor.putString("coufilter", "1");
			prefsEditor.putString("filterview", "1");
			prefsEditor.putString("cartlist", String.valueOf(CouponActivity.selectedCoupons.size()));			
			prefsEditor.commit();
			prefsEditor.commit();
			startActivity(loginView);
			// Applied right after startActivity, so the move to CouponActivity uses this slide
			// transition.
			overridePendingTransition(R.anim.left_in, R.anim.right_out);
	} 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.filter_layout);
		
		allTab = (Button)findViewById(R.id.all_tab);
		freeTab = (Button)findViewById(R.id.free_tab);
		paidTab = (Button)findViewById(R.id.paid_tab);
		
		allIcon = (ImageView)findViewById(R.id.all);
		foodIcon = (ImageView)findViewById(R.id.food);
		travelIcon = (ImageView)findViewById(R.id.travel);
		giftIcon = (ImageView)findViewById(R.id.gift);
		shoppingIcon = (ImageView)findViewById(R.id.shopping);
		healthIcon = (ImageView)findViewById(R.id.health);
		applyButton = (Button)findViewById(R.id.filter_button);
		backArrow = (ImageView)findViewById(R.id.back_arow);
		cartCountText = (TextView)findViewById(R.id.cart);
		
		prefs = getSharedPreferences("LanleNixWebserviceResponse", Context.MODE_PRIVATE);
		
		// The cart badge shows the size of the shared selectedCoupons list, and OpenCartListener
		// handles clicks on it.
		cartCountText.setText(String.valueOf(CouponActivity.selectedCoupons.size())); 
		category = "all";
		
		backArrow.setOnClickListener(new FinishActivityListener(this));		
		cartCountText.setOnClickListener(new OpenCartListener(this));	
		
		// The tab and icon listeners receive this activity, and they are where category and
		// subCategory get their values before applyFilter runs.
		allTab.setOnClickListener(new SelectAllCategoryListener(this));
		freeTab.setOnClickListener(new SelectFreeCategoryListener(this));
		paidTab.setOnClickListener(new SelectPaidCategoryListener(this));
		
		allIcon.setOnClickListener(new SelectSubcatAllListener(this));
		foodIcon.setOnClickListener(new SelectSubcat1Listener(this));
		travelIcon.setOnClickListener(new SelectSubcat2Listener(this));
		giftIcon.setOnClickListener(new SelectSubcat3Listener(this));
		shoppingIcon.setOnClickListener(new SelectSubcat4Listener(this));
		healthIcon.setOnClickListener(new SelectSubcat5Listener(this));
		
		applyButton.setOnClickListener(new ApplyCouponFilterListener(this));		
	}
}
