package com.lanlenix.ui.activity;

/**
 * Tab callback: selecting a tab moves the pager to that tab's index and then calls c() on the
 * adapter.
 */
class MainTabListener implements android.support.v7.a.e {

	// Activity
	MainActivity activity;
	
	MainTabListener(MainActivity act) {
		activity = act;
	}
	
	@Override
	public void a(android.support.v7.a.d tab, android.support.v4.app.az ft) {		
		activity.viewPager.setCurrentItem(tab.a());
		activity.pagerAdapter.c();
	}

	@Override
	public void b(android.support.v7.a.d tab, android.support.v4.app.az ft) {}

	@Override
	public void c(android.support.v7.a.d tab, android.support.v4.app.az ft) {}
}
