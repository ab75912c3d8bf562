/*
 * Dialog click listener whose onClick does nothing; it only holds the page passed to its
 * constructor.
 */
package com.lanlenix;

import android.content.DialogInterface;

class NoOpListenerA implements DialogInterface.OnClickListener {

    final PaymentProcessPage page;

    NoOpListenerA(final PaymentProcessPage paypageprocess) {
        super();
        this.page = paypageprocess;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
