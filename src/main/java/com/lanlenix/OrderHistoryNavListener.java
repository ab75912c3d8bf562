/*
 * Dismisses the dialog it was built with and then starts OrderhistoryActivity, using the page held
 * by the owner's bridge as context.
 */
package com.lanlenix;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.lanlenix.ui.activity.OrderhistoryActivity;

//anonymous listener for OrderhistoryActivity navigation (variant 1)
class OrderHistoryNavListener implements View.OnClickListener {
    final ToastDialogRunnable owner;
    final Dialog dialog;

    OrderHistoryNavListener(final ToastDialogRunnable ownerRef, final Dialog dialogRef) {
        this.owner = ownerRef;
        this.dialog = dialogRef;
    }

    @Override
    public void onClick(final View v) {
        this.dialog.dismiss();
        // owner.bridge.page is read when the click happens, so it must already be set by then.
        this.owner.bridge.page.startActivity(new Intent(this.owner.bridge.page, OrderhistoryActivity.class));
    }
}
