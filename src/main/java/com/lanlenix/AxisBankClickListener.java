package com.lanlenix;

import android.view.View;
import android.widget.ArrayAdapter;

/**
 * Highlights the AXIS tile, resets the other four and selects "AXIS Bank" in the spinner.
 */
class AxisBankClickListener implements View.OnClickListener {
    final NetbankingFragment fragment;

    AxisBankClickListener(NetbankingFragment netbankingFragment) {
        fragment = netbankingFragment;
    }

    @Override
    public void onClick(final View view) {
        fragment.axisImage.setBackgroundResource(R.drawable.gradient_bg_hover);
        fragment.citiImage.setBackgroundResource(R.drawable.gradient_bg);
        fragment.sbiImage.setBackgroundResource(R.drawable.gradient_bg);
        fragment.iciciImage.setBackgroundResource(R.drawable.gradient_bg);
        fragment.hdfcImage.setBackgroundResource(R.drawable.gradient_bg);
        fragment.selectedBank = "AXIS Bank";
        ArrayAdapter adapter = (ArrayAdapter) fragment.bankSpinner.getAdapter();
        // The name must match a bankNames entry exactly, or getPosition gives -1 and the spinner
        // is not moved to it.
        fragment.bankSpinner.setSelection(adapter.getPosition(fragment.selectedBank));
    }
}
