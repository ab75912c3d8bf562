/*
 * Button handler that closes the given dialog and then launches MainActivity from the page reached
 * through owner.bridge.
 */
package com.lanlenix;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.lanlenix.ui.activity.MainActivity;

//anonymous listener for MainActivity navigation (variant 1)
class MainActivityNavListener implements View.OnClickListener {
    final ToastDialogRunnable owner;
    final Dialog dialog;

    MainActivityNavListener(final ToastDialogRunnable ownerRef, final Dialog dialogRef) {
        this.owner = ownerRef;
        this.dialog = dialogRef;
    }

    @Override
    public void onClick(final View v) {
        this.dialog.dismiss();
        // The dialog is closed before the new activity is started, and both use references fixed
        // at construction.
        this.owner.bridge.page.startActivity(new Intent(this.owner.bridge.page, MainActivity.class));
    }
}
