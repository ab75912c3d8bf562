package com.lanlenix;

import android.app.Dialog;
import android.view.View;

//anonymous listener for promo no-internet dialog dismiss
class PromoNoInternetDismissListener implements View.OnClickListener {
    final PromoCodeApplyListener owner;
    final Dialog dialog;

    PromoNoInternetDismissListener(final PromoCodeApplyListener ownerRef, final Dialog dialogRef) {
        this.owner = ownerRef;
        this.dialog = dialogRef;
    }

    @Override
    public void onClick(final View v) {
        // Only closes the dialog; the user can tap apply again once connected.
        this.dialog.dismiss();
    }
}
