/*
 * Dismisses the given promo result dialog and clears the promo field, so the rejected code no
 * longer shows.
 */
package com.lanlenix;

import android.app.Dialog;
import android.view.View;

//anonymous listener for promo error-clear dialog 3
class PromoErrorClearThirdListener implements View.OnClickListener {
    final PromoCodeCheckTask owner;
    final Dialog dialog;

    PromoErrorClearThirdListener(final PromoCodeCheckTask ownerRef, final Dialog dialogRef) {
        this.owner = ownerRef;
        this.dialog = dialogRef;
    }

    @Override
    public void onClick(final View v) {
        this.dialog.dismiss();
        // The field belongs to the Payment_Options held by the task.
        this.owner.options.promoField.setText("");
    }
}
