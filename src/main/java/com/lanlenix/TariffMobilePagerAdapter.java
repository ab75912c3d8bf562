package com.lanlenix;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Six mobile plan tabs: full talktime, roaming, 2G, 3G, top-up and special. Each gets its list
 * under "arraylist", and positions past 5 return null.
 */
class TariffMobilePagerAdapter extends android.support.v4.app.aw {
	final TarrifPlan_Mobile activity;

	public TariffMobilePagerAdapter(TarrifPlan_Mobile activity, android.support.v4.app.am fm) {
		super(fm);
		this.activity = activity;
	}

	public Fragment a(int postion) {
		Fragment frag = null;
		if (postion == 0) {
			frag = new FullTalktimeFragment();
			Bundle bundle = new Bundle();
			bundle.putParcelableArrayList("arraylist", activity.fullTalktimeList);
			frag.b(bundle);
		} else if (postion == 1) {
			frag = new RoamingFragment();
			Bundle bundle = new Bundle();
			bundle.putParcelableArrayList("arraylist", activity.roamingList);
			frag.b(bundle);
		} else if (postion == 2) {
			frag = new TwoGDataFragment();
			Bundle bundle = new Bundle();
			bundle.putParcelableArrayList("arraylist", activity.twoGDataList);
			frag.b(bundle);
		} else if (postion == 3) {
			frag = new ThreeGDataFragment();
			Bundle bundle = new Bundle();
			bundle.putParcelableArrayList("arraylist", activity.threeGDataList);
			frag.b(bundle);
		} else if (postion == 4) {
			frag = new TopupFragment();
			Bundle bundle = new Bundle();
			bundle.putParcelableArrayList("arraylist", activity.topupList);
			frag.b(bundle);
		} else if (postion == 5) {
			frag = new SpecialRechargeFragment();
			Bundle bundle = new Bundle();
			bundle.putParcelableArrayList("arraylist", activity.specialRechargeList);
			frag.b(bundle);
		}
		return frag;
	}

	@Override
	public int b() {
		return 6;
	}
}
