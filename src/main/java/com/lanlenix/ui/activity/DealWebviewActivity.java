/*
 * Shows a deal's web page in a portrait WebView under a custom action-bar title whose back image
 * closes the screen. The URL comes from an intent extra keyed by a string resource, and
 * onPageLoaded only hides the progress indicator.
 */
package com.lanlenix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.lanlenix.R;

public class DealWebviewActivity extends BaseActivity implements View.OnClickListener{
	private android.support.v7.app.ActionBar actionBar;
	private ImageView backButton;
	private String dealUrl;
	private WebView webView;
	
	
	/**
	 * The back image is the only view given this listener; tapping it finishes the activity and
	 * returns to whatever started it.
	 */
	@Override
	public void onClick(View view) {
		switch(view.getId()){
		case R.id.imgview_back:
			finish();
			
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview_deals);

		// Obtain a starting Intent
		Intent intent = getIntent();

		// Action bar setup
		actionBar = getSupportActionBar();
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		actionBar.setHomeButtonEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayShowCustomEnabled(true);
		// display option: show custom view
		actionBar.setDisplayOptions(android.support.v7.app.ActionBar.DISPLAY_SHOW_CUSTOM);

		actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#0076A8")));

		LayoutInflater li = (LayoutInflater) DealWebviewActivity.this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The view set from the layout id is replaced a few lines down by an inflated copy, and
		// that copy is the one shown. The back button is therefore looked up in v, so its click
		// listener acts on the visible image.
		actionBar.setCustomView(R.layout.custom_webview_titlebar);
		View v = (View) li.inflate(R.layout.custom_webview_titlebar, null);
		
		backButton = (ImageView) v.findViewById(R.id.imgview_back);
		actionBar.setCustomView(v);
		getDelegate();
		backButton.setOnClickListener(this);
		
		/**
		 * Extract data pass from previous activity
		 */		
		dealUrl = intent.getStringExtra(getString(R.string.dealdetailsactivity_intentkey_dealurl));

		/**
		 * Set up the web view and load the deal page
		 */
		webView = (WebView) findViewById(R.id.wbv_deals);
		webView.getSettings().setLoadsImagesAutomatically(true);
		// JavaScript is turned on so deal pages that rely on scripts can run.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().supportMultipleWindows();
		webView.setWebViewClient(new DealWebViewClient(this));
		webView.loadUrl(dealUrl);
	

	}
	
	void onPageLoaded() {
		hideProgress();
	}
	
}
