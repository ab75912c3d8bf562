/*
 * Keeps the action bar's selected navigation item in step with the pager: each page selection
 * selects the item at the same index, and scroll callbacks are ignored.
 */
package com.lanlenix.ui.activity;

class DealsDetailsPageListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
	final DealsDetailsActivity activity;
	
	DealsDetailsPageListener(DealsDetailsActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onPageScrollStateChanged(int value) {
		
	}
	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
		
	}
	@Override
	public void onPageSelected(int position) {
		activity.actionBar.setSelectedNavigationItem(position);
	}
}
