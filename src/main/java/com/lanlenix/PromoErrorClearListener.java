/*
 * Closes the given promo result dialog and resets the promo field to empty, ready for a new code.
 */
package com.lanlenix;

import android.app.Dialog;
import android.view.View;

//anonymous listener for promo error-clear dialog 1
class PromoErrorClearListener implements View.OnClickListener {
    final PromoCodeCheckTask owner;
    final Dialog dialog;

    PromoErrorClearListener(final PromoCodeCheckTask ownerRef, final Dialog dialogRef) {
        this.owner = ownerRef;
        this.dialog = dialogRef;
    }

    @Override
    public void onClick(final View v) {
        this.dialog.dismiss();
        // The field is reached through the task's options reference.
        this.owner.options.promoField.setText("");
    }
}
