/*
 * Only closes the given dialog on click; unlike the error-clear listeners, it leaves the promo
 * field as it was.
 */
package com.lanlenix;

import android.app.Dialog;
import android.view.View;

//anonymous listener for promo error dialog dismiss
class PromoErrorDismissListener implements View.OnClickListener {
    final PromoCodeApplyListener owner;
    final Dialog dialog;

    PromoErrorDismissListener(final PromoCodeApplyListener ownerRef, final Dialog dialogRef) {
        this.owner = ownerRef;
        this.dialog = dialogRef;
    }

    @Override
    public void onClick(final View v) {
        this.dialog.dismiss();
    }
}
