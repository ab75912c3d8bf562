package com.lanlenix;

/**
 * Keeps the action bar tab in step with the DTH pager page.
 */
class TariffDthPageChangeListener implements android.support.v4.view.dt {

	final TarrifPlan_Dth activity;

	TariffDthPageChangeListener(TarrifPlan_Dth activity) {
		this.activity = activity;
	}

	@Override
	public void b(int arg0) {

	}

	@Override
	public void a(int arg0, float arg1, int arg2) {

	}

	@Override
	public void a(int postion) {
		activity.actionBar.b(postion);
	}
}
