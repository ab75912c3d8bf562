package com.lanlenix;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;

import com.lanlenix.model.webserviceobjects.LanleNixWebserviceResponse;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Screen listing the DTH tariff plans of the saved operator, one action bar tab per plan
 * category, with the pager and the tabs kept in step.
 */
public class TarrifPlan_Dth  extends android.support.v7.app.AppCompatActivity implements android.support.v7.app.ActionBar.TabListener {
	ViewPager viewPager;
	TariffDthPagerAdapter pagerAdapter;
	ActionBar actionBar;
	ArrayList tariffList;

	/**
	 * Tab order must match the pages of the pager adapter, since a selected tab's index is used
	 * directly as the pager item.
	 */
	String[] tabTitles = {
			"Category 1",
			"Category 2",
			"Category 3",
			"Category 4",
	};

	ArrayList firstTabPlans = new ArrayList();
	ArrayList secondTabPlans = new ArrayList();
	ArrayList thirdTabPlans = new ArrayList();
	ArrayList fourthTabPlans = new ArrayList();

	@Override
	public void onTabSelected(android.support.v7.app.ActionBar.Tab tab, android.support.v4.app.FragmentTransaction transaction) {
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
		setContentView(R.layout.activity_tarrifplan_dth);

		viewPager = (ViewPager)findViewById(R.id.viewPager);

		// Getting actionbar instance
		actionBar = getSupportActionBar();
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayShowHomeEnabled(false);
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);

		// The extra must be present and hold LanleNixWebserviceResponse items, otherwise
		// iterating or casting below fails.
		tariffList = (ArrayList)getIntent().getSerializableExtra("tariflist");

		firstTabPlans.clear();
		secondTabPlans.clear();
		thirdTabPlans.clear();
		fourthTabPlans.clear();

		// Distributing the plans into the tabs by tariff_plan_category_id "1" to "4"; any other
		// code is dropped.
		Iterator iterator = tariffList.iterator();
		while(iterator.hasNext()){
			LanleNixWebserviceResponse response = (LanleNixWebserviceResponse)iterator.next();

			if(response.getValue14().equals("1")){
				firstTabPlans.add(response);
			}else if(response.getValue14().equals("2")){
				secondTabPlans.add(response);
			}else if(response.getValue14().equals("3")){
				thirdTabPlans.add(response);
			}else if(response.getValue14().equals("4")){
				fourthTabPlans.add(response);
			}
		}

		pagerAdapter = new TariffDthPagerAdapter(TarrifPlan_Dth.this, getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);

		// Adding Tabs
		for (String tab_name : tabTitles) {
			actionBar.addTab(actionBar.newTab().setText(tab_name).setTabListener(this));
		}

		viewPager.setOnPageChangeListener(new TariffDthPageChangeListener(TarrifPlan_Dth.this));
	}
}
