/*
 * Supplies the six tab fragments of the mobile tariff pager. Each position gets its own fragment
 * class and one of the activity's lists under the key "arraylist", in this order: full talktime,
 * roaming, 2G data, 3G data, top-up, special recharge.
 */
package com.lanlenix;

import android.os.Bundle;
import android.support.v4.app.Fragment;

class TariffMobilePagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
	final TarrifPlan_Mobile activity;

	public TariffMobilePagerAdapter(TarrifPlan_Mobile activity, android.support.v4.app.FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	/**
	 * Positions outside 0 to 5 match no branch and return null, so getCount must stay at 6.
	 */
	public Fragment getItem(int postion) {
		Fragment frag = null;
		if (postion == 0) {
			frag = new MobileTariffFragment();
			Bundle bundle = new Bundle();
			// The list is read when the pager first asks for this position. A field still null or
			// empty then gives the tab that value, and later changes don't reach a fragment
			// already made.
			bundle.putParcelableArrayList("arraylist", activity.fullTalktimeList);
			frag.setArguments(bundle);
		} else if (postion == 1) {
			frag = new TariffListFragment();
			Bundle bundle = new Bundle();
			bundle.putParcelableArrayList("arraylist", activity.roamingList);
			frag.setArguments(bundle);
		} else if (postion == 2) {
			frag = new TariffListFragment2();
			Bundle bundle = new Bundle();
			bundle.putParcelableArrayList("arraylist", activity.twoGDataList);
			frag.setArguments(bundle);
		} else if (postion == 3) {
			frag = new TariffChooserFragment();
			Bundle bundle = new Bundle();
			bundle.putParcelableArrayList("arraylist", activity.threeGDataList);
			frag.setArguments(bundle);
		} else if (postion == 4) {
			frag = new TariffPickerFragment();
			Bundle bundle = new Bundle();
			bundle.putParcelableArrayList("arraylist", activity.topupList);
			frag.setArguments(bundle);
		} else if (postion == 5) {
			frag = new TariffSelectFragment();
			Bundle bundle = new Bundle();
			bundle.putParcelableArrayList("arraylist", activity.specialRechargeList);
			frag.setArguments(bundle);
		}
		return frag;
	}

	@Override
	public int getCount() {
		return 6;
	}
}
