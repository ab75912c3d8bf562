/*
 * Supplies the DTH tariff pager's fragments on request. Each position gets its own fragment class
 * and one of the activity's four plan lists as arguments.
 */
package com.lanlenix;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Four DTH plan tabs, each given its activity list under the key "arraylist". Other positions
 * return null, so getCount() must match.
 */
class TariffDthPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
	final TarrifPlan_Dth activity;

	public TariffDthPagerAdapter(TarrifPlan_Dth activity, android.support.v4.app.FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	/**
	 * The pager calls this only for a position whose fragment it doesn't already hold. Each tab
	 * gets whatever its activity field holds at that moment, null included, and a later change to
	 * that field doesn't reach a page already made.
	 */
	public Fragment getItem(int postion) {
		Fragment frag = null;
		if (postion == 0) {
			frag = new DthTariffFragment();
			Bundle bundle = new Bundle();
			bundle.putParcelableArrayList("arraylist", activity.firstTabPlans);
			frag.setArguments(bundle);
		} else if (postion == 1) {
			frag = new DthTariffListFragment();
			Bundle bundle = new Bundle();
			bundle.putParcelableArrayList("arraylist", activity.secondTabPlans);
			frag.setArguments(bundle);
		} else if (postion == 2) {
			frag = new DthTariffPickerFragment();
			Bundle bundle = new Bundle();
			bundle.putParcelableArrayList("arraylist", activity.thirdTabPlans);
			frag.setArguments(bundle);
		} else if (postion == 3) {
			frag = new DthTariffSelectorFragment();
			Bundle bundle = new Bundle();
			bundle.putParcelableArrayList("arraylist", activity.fourthTabPlans);
			frag.setArguments(bundle);
		}
		return frag;
	}

	@Override
	public int getCount() {
		return 4;
	}
}
