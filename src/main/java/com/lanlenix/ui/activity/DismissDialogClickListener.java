/*
 * OK handler for the no-internet dialog from MobileNumberTextWatcher2. It only dismisses the
 * dialog; the typed number stays and no lookup is retried here.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    final MobileNumberTextWatcher2 watcher;
    final Dialog dialog;

    DismissDialogClickListener(MobileNumberTextWatcher2 watcher, Dialog dialog) {
        this.watcher = watcher;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        dialog.dismiss();
    }
}
