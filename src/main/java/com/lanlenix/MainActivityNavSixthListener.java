/*
 * Dismisses the dialog it was given and then starts MainActivity, with the owner's bridge page
 * acting as the launching context.
 */
package com.lanlenix;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.lanlenix.ui.activity.MainActivity;

//anonymous listener for MainActivity navigation (variant 6)
class MainActivityNavSixthListener implements View.OnClickListener {
    final ToastDialogRunnable owner;
    final Dialog dialog;

    MainActivityNavSixthListener(final ToastDialogRunnable ownerRef, final Dialog dialogRef) {
        this.owner = ownerRef;
        this.dialog = dialogRef;
    }

    @Override
    public void onClick(final View v) {
        this.dialog.dismiss();
        // owner.bridge.page is read at click time, so it has to be set by then.
        this.owner.bridge.page.startActivity(new Intent(this.owner.bridge.page, MainActivity.class));
    }
}
