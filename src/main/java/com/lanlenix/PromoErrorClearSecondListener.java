/*
 * Dismisses a promo result dialog and clears the entered code, so the user can type a different
 * one.
 */
package com.lanlenix;

import android.app.Dialog;
import android.view.View;

//anonymous listener for promo error-clear dialog 2
class PromoErrorClearSecondListener implements View.OnClickListener {
    final PromoCodeCheckTask owner;
    final Dialog dialog;

    PromoErrorClearSecondListener(final PromoCodeCheckTask ownerRef, final Dialog dialogRef) {
        this.owner = ownerRef;
        this.dialog = dialogRef;
    }

    @Override
    public void onClick(final View v) {
        this.dialog.dismiss();
        // The field belongs to the Payment_Options the task was built with.
        this.owner.options.promoField.setText("");
    }
}
