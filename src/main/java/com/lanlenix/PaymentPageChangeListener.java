/*
 * Keeps the owner's page indicator in step with a ViewPager; only page selection is acted on,
 * while scroll progress and scroll-state changes are ignored.
 */
package com.lanlenix;

//anonymous listener for Payment_Options page changes
class PaymentPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
    final Payment_Options owner;

    PaymentPageChangeListener(final Payment_Options ownerRef) {
        this.owner = ownerRef;
    }

    @Override
    public void onPageScrollStateChanged(final int state) {
    }

    @Override
    public void onPageScrolled(final int position, final float offset, final int offsetPixels) {
    }

    @Override
    public void onPageSelected(final int index) {
        // The selected index is passed on unchanged.
        this.owner.pageIndicator.selectPage(index);
    }
}
