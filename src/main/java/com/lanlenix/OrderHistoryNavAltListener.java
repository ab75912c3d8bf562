/*
 * Click handler for a dialog button: it closes the given dialog, then opens OrderhistoryActivity
 * from the page reached through the owner's bridge.
 */
package com.lanlenix;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.lanlenix.ui.activity.OrderhistoryActivity;

//anonymous listener for OrderhistoryActivity navigation (variant 2)
class OrderHistoryNavAltListener implements View.OnClickListener {
    final ToastDialogRunnable owner;
    final Dialog dialog;

    OrderHistoryNavAltListener(final ToastDialogRunnable ownerRef, final Dialog dialogRef) {
        this.owner = ownerRef;
        this.dialog = dialogRef;
    }

    @Override
    public void onClick(final View v) {
        this.dialog.dismiss();
        // The bridge's page is used both as the Intent's Context and as the caller of
        // startActivity.
        this.owner.bridge.page.startActivity(new Intent(this.owner.bridge.page, OrderhistoryActivity.class));
    }
}
