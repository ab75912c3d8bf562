package com.lanlenix;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Four DTH plan tabs, each given its activity list under the key "arraylist". Other positions
 * return null, so b() must match.
 */
class TariffDthPagerAdapter extends android.support.v4.app.aw {
	final TarrifPlan_Dth activity;

	public TariffDthPagerAdapter(TarrifPlan_Dth activity, android.support.v4.app.am fm) {
		super(fm);
		this.activity = activity;
	}

	public Fragment a(int postion) {
		Fragment frag = null;
		if (postion == 0) {
			frag = new DthFirstTabFragment();
			Bundle bundle = new Bundle();
			bundle.putParcelableArrayList("arraylist", activity.firstTabPlans);
			frag.b(bundle);
		} else if (postion == 1) {
			frag = new DthSecondTabFragment();
			Bundle bundle = new Bundle();
			bundle.putParcelableArrayList("arraylist", activity.secondTabPlans);
			frag.b(bundle);
		} else if (postion == 2) {
			frag = new DthThirdTabFragment();
			Bundle bundle = new Bundle();
			bundle.putParcelableArrayList("arraylist", activity.thirdTabPlans);
			frag.b(bundle);
		} else if (postion == 3) {
			frag = new DthFourthTabFragment();
			Bundle bundle = new Bundle();
			bundle.putParcelableArrayList("arraylist", activity.fourthTabPlans);
			frag.b(bundle);
		}
		return frag;
	}

	@Override
	public int b() {
		return 4;
	}
}
