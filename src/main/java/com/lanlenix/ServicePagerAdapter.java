/*
 * Supplies three payment fragments to a ViewPager: index 0 is card payment, 1 is netbanking and 2
 * is credit card, each created new on request.
 */
package com.lanlenix;

import android.support.v4.app.Fragment;

public class ServicePagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
    public ServicePagerAdapter(final android.support.v4.app.FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(final int index) {
        if (index == 0) return new CardPaymentFragment();
        if (index == 1) return new NetbankingFragment();
        if (index == 2) return new CreditCardFragment();
        // Any other index returns null; getCount limits the pager to indexes 0 to 2.
        return null;
    }

    @Override
    public int getCount() {
        return 3;
    }
}
