/*
 * Keeps the DTH tariff activity's action bar in step with its pager. When a page is selected, the
 * same index is selected as the action bar's navigation item.
 */
package com.lanlenix;

class TariffDthPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {

	final TarrifPlan_Dth activity;

	TariffDthPageChangeListener(TarrifPlan_Dth activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int postion) {
		activity.actionBar.setSelectedNavigationItem(postion);
	}
}
