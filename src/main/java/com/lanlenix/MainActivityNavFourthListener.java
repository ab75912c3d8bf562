/*
 * On click, closes the dialog it was built with and opens MainActivity, using the page held by the
 * owner's bridge as context.
 */
package com.lanlenix;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.lanlenix.ui.activity.MainActivity;

//anonymous listener for MainActivity navigation (variant 4)
class MainActivityNavFourthListener implements View.OnClickListener {
    final ToastDialogRunnable owner;
    final Dialog dialog;

    MainActivityNavFourthListener(final ToastDialogRunnable ownerRef, final Dialog dialogRef) {
        this.owner = ownerRef;
        this.dialog = dialogRef;
    }

    @Override
    public void onClick(final View v) {
        this.dialog.dismiss();
        // The same bridge page serves as the Intent's Context and as the component that starts the
        // activity.
        this.owner.bridge.page.startActivity(new Intent(this.owner.bridge.page, MainActivity.class));
    }
}
