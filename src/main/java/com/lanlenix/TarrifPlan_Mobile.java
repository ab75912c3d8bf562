package com.lanlenix;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlenix.model.webserviceobjects.LanleNixWebserviceResponse;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Screen listing tariff plans for the saved operator and circle, one action bar tab per plan
 * category, with the pager and the tabs kept in step.
 */
public class TarrifPlan_Mobile  extends android.support.v7.app.AppCompatActivity implements android.support.v7.app.ActionBar.TabListener {
	NetworkChecker networkChecker;
	ViewPager viewPager;
	TariffMobilePagerAdapter pagerAdapter;
	ActionBar actionBar;
	ArrayList tariffList;
	ImageView operatorImage;
	TextView circleNameView;
	SharedPreferences prefs;
	
	/**
	 * Tab order must match the pages of the pager adapter, since a selected tab's index is used
	 * directly as the pager item.
	 */
	String[] tabTitles = { 
			"Full Talktime", 
			"Roaming", 
			"2G Data", 
			"3G Data", 
			"Topup", 
			"Special Recharge",
	};
	
	/**
	 * This array contains all the recharges
	 */
	ArrayList allRecharges = new ArrayList();
	
	/**
	 * This array contains all the full talktime recharges
	 */
	ArrayList fullTalktimeList = new ArrayList();
	
	/**
	 * This array contains all the roaming talktime recharges
	 */
	ArrayList roamingList = new ArrayList();
	
	/**
	 * This array contains all the two g data talktime recharges
	 */
	ArrayList twoGDataList = new ArrayList();
	
	/**
	 * This array contains all the three g data recharges
	 */
	ArrayList threeGDataList = new ArrayList();
	
	/**
	 * This array contains all the topup recharges
	 */
	ArrayList topupList = new ArrayList();
	
	/**
	 * This array contains all the special recharges
	 */
	ArrayList specialRechargeList = new ArrayList();
	
	// Operator names matched against the saved operator to pick its logo
	String[] operatorNames = { "AIRCEL", "Airtel", "BSNL", "Loop Mobile", "IDEA", "MTNL TopUp", "MTS India", "Reliance GSM", "Reliance CDMA", "TATA INDICOM", "TATA DOCOMO", "Uninor", "Videocon", "Virgin CDMA", "Virgin GSM", "Vodafone"};
	
	/**
	 * Parallel to operatorNames: the logo at index i belongs to the name at index i, so both
	 * arrays must keep the same length and order.
	 */
	Integer[] operatorLogos = { R.drawable.aircel96x96,
								R.drawable.airtel96x96,
								R.drawable.bsnl96x96,
								R.drawable.loop96x96,
								R.drawable.idea96x96,
								R.drawable.mtnl96x96,
								R.drawable.mts96x96,
								R.drawable.reliance_gsm96x96,
								R.drawable.reliance_cdma96x96,
								R.drawable.indicom96x96,
								R.drawable.tatadocomo96x96,
								R.drawable.uninor96x96,
								R.drawable.videocon96x96,
								R.drawable.virgin_cdma96x96,
								R.drawable.virgin_gsm96x96,
								R.drawable.vodafone96x96
								};
	
	Boolean loadingFlag = false;
	ArrayList extraList = new ArrayList();
	
	@Override
	public void onTabSelected(android.support.v7.app.ActionBar.Tab tab, android.support.v4.app.FragmentTransaction transaction) {
		// The tab's position doubles as the page index, so selecting the fourth tab shows pager
		// page 3.
		viewPager.setCurrentItem(tab.getPosition());
	}
	
	@Override
	public void onTabUnselected(android.support.v7.app.ActionBar.Tab tab, android.support.v4.app.FragmentTransaction transaction) {
		
	}

	@Override
	public void onTabReselected(android.support.v7.app.ActionBar.Tab tab, android.support.v4.app.FragmentTransaction transaction) {
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tarrifplan);
		
		viewPager = (ViewPager)findViewById(R.id.viewPager);
		operatorImage = (ImageView)findViewById(R.id.oper);
		circleNameView = (TextView)findViewById(R.id.ci_name);
		
		prefs = getSharedPreferences("LanleNixWebserviceResponse", MODE_PRIVATE);
		
		networkChecker = new NetworkChecker(getApplicationContext());
		
		// Getting actionbar instance
		actionBar = getSupportActionBar();
		// The navigation mode is set to list and then to tabs below; the later call is the one that
		// stays in effect.
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayShowHomeEnabled(false);
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
	    actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
	    
	    pagerAdapter = new TariffMobilePagerAdapter(TarrifPlan_Mobile.this, getSupportFragmentManager());
	    viewPager.setAdapter(pagerAdapter);
    	
    	circleNameView.setText(prefs.getString("circle_name", ""));
    	
    	// Names are compared exactly and case matters; if no name matches, the logo stays whatever
    	// the layout set.
    	for(int i=0; i<operatorNames.length; i++){
    		if(operatorNames[i].equals(prefs.getString("operator_name", ""))){
    			operatorImage.setImageResource(operatorLogos[i]);
        	}
    	}
    	
		// Adding Tabs
		for (String tab_name : tabTitles) {
			actionBar.addTab(actionBar.newTab().setText(tab_name).setTabListener(this));
		}
		
		viewPager.setOnPageChangeListener(new TariffMobilePageChangeListener(TarrifPlan_Mobile.this));
		
		// The extra must be present and hold LanleNixWebserviceResponse items, otherwise
		// iterating or casting below fails.
		tariffList = (ArrayList)getIntent().getSerializableExtra("tariflist");
        
        Iterator iterator = tariffList.iterator();
        
        while(iterator.hasNext()){
        	LanleNixWebserviceResponse response = (LanleNixWebserviceResponse)iterator.next();
        	
        	allRecharges.add(response);
        }
        
        // Clearing all the recharge lists
        fullTalktimeList.clear();
        roamingList.clear();
        twoGDataList.clear();
        threeGDataList.clear();
        topupList.clear();
        specialRechargeList.clear();
        
        iterator = allRecharges.iterator();
        
        // Distributing the recharge list into different categories
        while(iterator.hasNext()){
        	LanleNixWebserviceResponse response = (LanleNixWebserviceResponse)iterator.next();
        	
        	// Category codes are "1" full talktime, "2" topup, "3" 2G, "4" 3G, "5" special and "6"
        	// roaming; any other code is dropped, and a null code throws.
        	if(response.getValue14().equals("1")){
        		fullTalktimeList.add(response);
        	}else if(response.getValue14().equals("6")){
        		roamingList.add(response);
        	}else if(response.getValue14().equals("3")){
        		twoGDataList.add(response);
        	}else if(response.getValue14().equals("4")){
        		threeGDataList.add(response);
        	}else if(response.getValue14().equals("2")){
        		topupList.add(response);
        	}else if(response.getValue14().equals("5")){
        		specialRechargeList.add(response);
        	}
        }
	}
}
