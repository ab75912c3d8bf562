package com.lanlenix;

import android.view.View;
import android.widget.ArrayAdapter;

/**
 * Highlights the citiImage tile, resets the other four and selects "City Union Bank" in the
 * spinner.
 */
class CityUnionBankClickListener implements View.OnClickListener {
    final NetbankingFragment fragment;

    CityUnionBankClickListener(NetbankingFragment netbankingFragment) {
        fragment = netbankingFragment;
    }

    @Override
    public void onClick(final View view) {
        fragment.citiImage.setBackgroundResource(R.drawable.gradient_bg_hover);
        fragment.hdfcImage.setBackgroundResource(R.drawable.gradient_bg);
        fragment.sbiImage.setBackgroundResource(R.drawable.gradient_bg);
        fragment.iciciImage.setBackgroundResource(R.drawable.gradient_bg);
        fragment.axisImage.setBackgroundResource(R.drawable.gradient_bg);
        fragment.selectedBank = "City Union Bank";
        ArrayAdapter adapter = (ArrayAdapter) fragment.bankSpinner.getAdapter();
        // getPosition returns -1 if the name is not in bankNames, so the text must match an entry
        // exactly.
        fragment.bankSpinner.setSelection(adapter.getPosition(fragment.selectedBank));
    }
}
