package com.lanlenix;

import android.view.View;
import android.widget.ArrayAdapter;

/**
 * Highlights the SBI tile, resets the other four and selects "State Bank of India" in the spinner.
 */
class SbiClickListener implements View.OnClickListener {
    final NetbankingFragment fragment;

    SbiClickListener(NetbankingFragment netbankingFragment) {
        fragment = netbankingFragment;
    }

    @Override
    public void onClick(final View view) {
        fragment.sbiImage.setBackgroundResource(R.drawable.gradient_bg_hover);
        fragment.citiImage.setBackgroundResource(R.drawable.gradient_bg);
        fragment.hdfcImage.setBackgroundResource(R.drawable.gradient_bg);
        fragment.iciciImage.setBackgroundResource(R.drawable.gradient_bg);
        fragment.axisImage.setBackgroundResource(R.drawable.gradient_bg);
        fragment.selectedBank = "State Bank of India";
        ArrayAdapter adapter = (ArrayAdapter) fragment.bankSpinner.getAdapter();
        // The name must match a bankNames entry exactly, or getPosition gives -1 and the spinner
        // is not moved to it.
        fragment.bankSpinner.setSelection(adapter.getPosition(fragment.selectedBank));
    }
}
