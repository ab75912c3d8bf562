/*
 * Keeps MainActivity's action-bar navigation in step with its ViewPager. When a page is selected,
 * the navigation item with the same index is selected.
 */
package com.lanlenix.ui.activity;

class MainPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {

	// Activity
	MainActivity activity;
	
	MainPageChangeListener(MainActivity act) {
		activity = act;
	}
	
	/**
	 * Scroll offsets and scroll-state changes need no action, so these two callbacks are empty.
	 */
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {}

	@Override
	public void onPageSelected(int arg0) {
		activity.actionBar.setSelectedNavigationItem(arg0);
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {}
}
