/*
 * On click, closes the promo result dialog and empties the owner's promo field for a new entry.
 */
package com.lanlenix;

import android.app.Dialog;
import android.view.View;

//anonymous listener for promo error-clear dialog 6
class PromoErrorClearSixthListener implements View.OnClickListener {
    final PromoCodeCheckTask owner;
    final Dialog dialog;

    PromoErrorClearSixthListener(final PromoCodeCheckTask ownerRef, final Dialog dialogRef) {
        this.owner = ownerRef;
        this.dialog = dialogRef;
    }

    @Override
    public void onClick(final View v) {
        this.dialog.dismiss();
        // The field is reached through the task's options reference, read when the click happens.
        this.owner.options.promoField.setText("");
    }
}
