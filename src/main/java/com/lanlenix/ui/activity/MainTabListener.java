package com.lanlenix.ui.activity;

/**
 * Tab callback: selecting a tab moves the pager to that tab's index and then calls
 * notifyDataSetChanged() on the adapter.
 */
class MainTabListener implements android.support.v7.app.ActionBar.TabListener {

	// Activity
	MainActivity activity;
	
	MainTabListener(MainActivity act) {
		activity = act;
	}
	
	@Override
	public void onTabSelected(android.support.v7.app.ActionBar.Tab tab, android.support.v4.app.FragmentTransaction ft) {		
		activity.viewPager.setCurrentItem(tab.getPosition());
		activity.pagerAdapter.notifyDataSetChanged();
	}

	@Override
	public void onTabUnselected(android.support.v7.app.ActionBar.Tab tab, android.support.v4.app.FragmentTransaction ft) {}

	@Override
	public void onTabReselected(android.support.v7.app.ActionBar.Tab tab, android.support.v4.app.FragmentTransaction ft) {}
}
