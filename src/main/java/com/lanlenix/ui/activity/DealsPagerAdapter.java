/*
 * Supplies the three pages of the deal details pager, building each fragment with one string
 * argument copied from the activity's fields at creation time.
 */
package com.lanlenix.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;

import com.lanlenix.DealDescriptionFragment;
import com.lanlenix.DealDescriptionFragment2;
import com.lanlenix.DealOptionsFragment;

class DealsPagerAdapter extends FragmentPagerAdapter {
	final DealsDetailsActivity activity;
	
	public DealsPagerAdapter(DealsDetailsActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }
 
    /**
     * FragmentPagerAdapter calls getItem only when no fragment for that index exists yet, so later
     * changes to the activity's fields do not reach pages already created.
     */
    @Override
    public Fragment getItem(int index) {
    	Bundle args = null;;
    	
        switch (index) {
        case 0:
        	DealOptionsFragment fragment1 = new DealOptionsFragment();
        	args = new Bundle();
        	args.putString("dealsopt", activity.terms);
        	Log.d("dealf", activity.terms);
        	fragment1.setArguments(args);
            return fragment1;
        case 1:
        	DealDescriptionFragment fragment2 = new DealDescriptionFragment();
        	args = new Bundle();
        	args.putString("description", activity.description);
        	fragment2.setArguments(args);
            return fragment2;
        case 2:
        	DealDescriptionFragment2 fragment3 = new DealDescriptionFragment2();
        	args = new Bundle();
        	args.putString("get_deal_description", activity.getDealDescription);
        	fragment3.setArguments(args);
            return fragment3;

        }
        
        // Only reached for an index outside 0 to 2; getCount returning 3 keeps the pager from
        // asking for one.
        return null;
    }
 
    @Override
    public int getCount() {
        // Must match the number of cases in getItem.
        return 3;
    }

}
