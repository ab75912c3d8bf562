package com.lanlenix;

import android.support.v4.app.Fragment;

/**
 * Three fixed tabs. Any position outside 0 to 2 gets null, so b() must stay at 3.
 */
public class FragmentTabsAdapter extends android.support.v4.app.ay {

	public FragmentTabsAdapter(android.support.v4.app.am fm) {
		super(fm);
	}

	public Fragment a(int position) {
		switch (position) {
		case 0:
			return new FirstTabFragment();
		case 1:
			return new SecondTabFragment();
		case 2:
			return new ThirdTabFragment();
		default:
			return null;
		}
	}

	@Override
	public int b() {
		return 3;
	}

	// -2 marks every page as changed so it is recreated
	@Override
	public int a(Object object)
	{
	    return -2;
	}
}
