/*
 * Moves the owner's flipper to its next child each time the attached view is clicked.
 */
package com.lanlenix;

import android.view.View;

//anonymous listener for Payment_Options next button
class PaymentNextClickListener implements View.OnClickListener {
    final Payment_Options owner;

    PaymentNextClickListener(final Payment_Options ownerRef) {
        this.owner = ownerRef;
    }

    @Override
    public void onClick(final View v) {
        this.owner.flipper.showNext();
    }
}
