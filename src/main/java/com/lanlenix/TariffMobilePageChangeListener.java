package com.lanlenix;

/**
 * Keeps the action bar tab in step with the mobile pager page.
 */
class TariffMobilePageChangeListener implements android.support.v4.view.dt {

	final TarrifPlan_Mobile activity;

	TariffMobilePageChangeListener(TarrifPlan_Mobile activity) {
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
