package com.lanlenix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.lanlenix.NetworkChecker;
import com.lanlenix.R;

/**
 * Deal detail screen with three tabs backed by a view pager. The deal data arrives entirely
 * through intent extras.
 */
public class DealsDetailsActivity extends BaseActivity implements
		android.support.v7.app.ActionBar.TabListener {
	Button grabButton;
	NetworkChecker networkChecker;
	// viewpager object
	ViewPager viewPager;
	// pager adapter
	DealsPagerAdapter pagerAdapter;
	// initializing action bar object;
	android.support.v7.app.ActionBar actionBar;
	// array for tab titles
	String[] tabTitles = { "Deal", "How to get this deal",
			"Terms & COnditions" };
	// display options for the vendor logo
	DisplayImageOptions displayOptions = null;
	private com.nostra13.universalimageloader.core.listener.ImageLoadingListener imageLoadingListener = null;
	com.nostra13.universalimageloader.core.ImageLoader imageLoader = null;
	// deals intent extras objects
	String dealLogo;
	String vendorLogo;
	String dealTitle;
	String terms;
	String description;
	String getDealDescription;
	String redirectUrl;
	// about custom header
	ImageView backButton;
	ImageView vendorLogoView;
	TextView companyName;
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	Boolean isConnected = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_deal_detail);
		// defining the object
		grabButton = (Button) findViewById(R.id.grab_button);
		// end

		viewPager = (ViewPager) findViewById(R.id.viewPager);
		vendorLogoView = (ImageView) findViewById(R.id.vendorlogo);
		companyName = (TextView) findViewById(R.id.ci_name);

		// preference
		prefs = getSharedPreferences("LanleNixWebserviceResponse", Context.MODE_PRIVATE);

		// 1 is the portrait orientation constant.
		setRequestedOrientation(1);

		networkChecker = new NetworkChecker(getApplicationContext());
		/**
		 * Initialise Action Bar
		 */
		actionBar = getSupportActionBar();
		actionBar.setNavigationMode(android.support.v7.app.ActionBar.NAVIGATION_MODE_LIST);

		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayShowHomeEnabled(false);
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		// display option: show custom view
		actionBar.setDisplayOptions(android.support.v7.app.ActionBar.DISPLAY_SHOW_CUSTOM);
		actionBar.setNavigationMode(android.support.v7.app.ActionBar.NAVIGATION_MODE_TABS);

		/**
		 * Initialise viewPager adapter
		 */
		pagerAdapter = new DealsPagerAdapter(DealsDetailsActivity.this,
				getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);

		/**
		 * Set backbutton
		 */
		LayoutInflater layoutInflater = LayoutInflater.from(this);
		View customHeader = layoutInflater.inflate(R.layout.common_header,
				null);
		actionBar.setCustomView(customHeader);
		// The header is attached to the action bar so this back button can be seen and tapped.
		backButton = (ImageView) customHeader.findViewById(R.id.back_arow);
		backButton.setOnClickListener(new DealsDetailsCouponListener(
				DealsDetailsActivity.this));
		// The bound 3 must match the length of tabTitles and the pages in the pager adapter.
		for (int i = 0; i < 3; i++) {
			// add tab
			actionBar.addTab(actionBar.newTab()
					.setText(tabTitles[i]).setTabListener(DealsDetailsActivity.this));
		}


		/**
		 * on Tab Page change listner
		 */
		viewPager
				.setOnPageChangeListener(new DealsDetailsPageListener(this));
		
		/**
		 * Get deals details by intent
		 */
		Intent intent = getIntent();
		dealLogo = intent.getStringExtra("deal_logo");
		vendorLogo = intent.getStringExtra("vendor_logo");
		dealTitle = intent.getStringExtra("deal_title");
		terms = intent.getStringExtra("terms");
		description = intent.getStringExtra("description");
		getDealDescription = intent.getStringExtra("get_deal_description");
		redirectUrl = intent.getStringExtra("redirect_url");

		/**
		 * Image loader configuration builder (the built result is not used)
		 */
		new com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder(this).build();

		/**
		 * Image Setting for Displaying logos in application
		 */
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.close)
				.showImageForEmptyUri(R.drawable.counter_bg)
				.cacheInMemory().cacheOnDisc().displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(10)).build();
		imageLoadingListener = new ImageLoadTracker();
		/**
		 * Image Loading into ImageViews using Image Loader start
		 */
		com.nostra13.universalimageloader.core.ImageLoader imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
		imageLoader.init(com.nostra13.universalimageloader.core.ImageLoaderConfiguration.createDefault(this));

		// A null vendor_logo extra is passed straight to the loader.
		imageLoader.displayImage(vendorLogo, vendorLogoView, displayOptions,
				imageLoadingListener);
		/**
		 * Image Loading Ends
		 */
		companyName.setText(dealTitle);
		/**
		 * Apply Buy button name according to loggin status
		 */
		if (prefs.getString("userloggedin", "").equals("1")) {

			// if user is logged in
			grabButton.setText("Grab This Deal");

		} else {

			// if not logged in user,
			grabButton.setText("Register OR Login to Grab This Deal");

		}
		grabButton.setOnClickListener(new DealsDetailsBuyListener(this));

	}

	@Override
	public void onTabUnselected(android.support.v7.app.ActionBar.Tab tab, android.support.v4.app.FragmentTransaction ft) {

	}

	@Override
	public void onTabSelected(android.support.v7.app.ActionBar.Tab tab,
			android.support.v4.app.FragmentTransaction ft) {
		// show the page for the chosen tab
		viewPager.setCurrentItem(tab.getPosition());

	}

	@Override
	public void onTabReselected(android.support.v7.app.ActionBar.Tab tab, android.support.v4.app.FragmentTransaction ft) {

	}

	void beforeOpenDeal() {
		showProgress();
	}

	void afterOpenDeal() {
		hideProgress();
	}

}
