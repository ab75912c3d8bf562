package com.lanlenix;

//anonymous listener for Payment_Options page changes
class PaymentPageChangeListener implements android.support.v4.view.dt {
    final Payment_Options owner;

    PaymentPageChangeListener(final Payment_Options ownerRef) {
        this.owner = ownerRef;
    }

    @Override
    public void b(final int state) {
    }

    @Override
    public void a(final int position, final float offset, final int offsetPixels) {
    }

    @Override
    public void a(final int index) {
        // Only the selected-page callback does anything: the indicator follows the pager's current
        // page.
        this.owner.pageIndicator.selectPage(index);
    }
}
