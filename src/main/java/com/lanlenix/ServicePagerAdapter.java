package com.lanlenix;

import android.support.v4.app.Fragment;

public class ServicePagerAdapter extends android.support.v4.app.aw {
    public ServicePagerAdapter(final android.support.v4.app.am fm) {
        super(fm);
    }

    @Override
    public Fragment a(final int index) {
        // Page index maps to a fragment; the order here is the order shown in the pager.
        if (index == 0) return new CardPaymentFragment();
        if (index == 1) return new NetbankingFragment();
        if (index == 2) return new CreditCardFragment();
        // Any index outside 0 to 2 yields null, so the count must stay at 3.
        return null;
    }

    @Override
    public int b() {
        return 3;
    }
}
