/*
 * On click, dismisses the promo result dialog and clears the promo field, leaving it empty for
 * another attempt.
 */
package com.lanlenix;

import android.app.Dialog;
import android.view.View;

//anonymous listener for promo error-clear dialog 4
class PromoErrorClearFourthListener implements View.OnClickListener {
    final PromoCodeCheckTask owner;
    final Dialog dialog;

    PromoErrorClearFourthListener(final PromoCodeCheckTask ownerRef, final Dialog dialogRef) {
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
