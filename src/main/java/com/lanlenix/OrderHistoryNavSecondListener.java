/*
 * On click, closes the given dialog and opens OrderhistoryActivity, launched from the page reached
 * through the owner's bridge.
 */
package com.lanlenix;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.lanlenix.ui.activity.OrderhistoryActivity;

//anonymous listener for OrderhistoryActivity navigation (variant 3)
class OrderHistoryNavSecondListener implements View.OnClickListener {
    final ToastDialogRunnable owner;
    final Dialog dialog;

    OrderHistoryNavSecondListener(final ToastDialogRunnable ownerRef, final Dialog dialogRef) {
        this.owner = ownerRef;
        this.dialog = dialogRef;
    }

    @Override
    public void onClick(final View v) {
        this.dialog.dismiss();
        // The same bridge page serves as the Context of the Intent and as the component that
        // starts the activity.
        this.owner.bridge.page.startActivity(new Intent(this.owner.bridge.page, OrderhistoryActivity.class));
    }
}
