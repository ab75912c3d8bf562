package com.lanlenix;

import android.support.v4.app.Fragment;

/**
 * Three fixed tabs. Any position outside 0 to 2 gets null, so getCount() must stay at 3.
 */
public class FragmentTabsAdapter extends android.support.v4.app.FragmentStatePagerAdapter {

	public FragmentTabsAdapter(android.support.v4.app.FragmentManager fm) {
		super(fm);
	}

	public Fragment getItem(int position) {
		switch (position) {
		case 0:
			return new MobileNumberFragment();
		case 1:
			return new DthOperatorFragment();
		case 2:
			return new DatacardFragment();
		default:
			return null;
		}
	}

	@Override
	public int getCount() {
		return 3;
	}

	// -2 marks every page as changed so it is recreated
	@Override
	public int getItemPosition(Object object)
	{
	    return -2;
	}
}
