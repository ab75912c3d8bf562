/*
 * Closes a promo result dialog and empties the owner's promo field, so the rejected code is
 * cleared for a new entry.
 */
package com.lanlenix;

import android.app.Dialog;
import android.view.View;

//anonymous listener for promo error-clear dialog 5
class PromoErrorClearFifthListener implements View.OnClickListener {
    final PromoCodeCheckTask owner;
    final Dialog dialog;

    PromoErrorClearFifthListener(final PromoCodeCheckTask ownerRef, final Dialog dialogRef) {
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
