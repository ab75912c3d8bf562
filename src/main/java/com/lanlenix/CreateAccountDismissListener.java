/*
 * Closes the invalid-number dialog raised by DatacardNumberWatcher and clears that watcher's
 * datacard field, so the user types the number again from scratch.
 */
package com.lanlenix;

import android.app.Dialog;
import android.view.View;

class CreateAccountDismissListener implements View.OnClickListener {
    final DatacardNumberWatcher watcher;
    final Dialog dialog;

    CreateAccountDismissListener(DatacardNumberWatcher watcher, Dialog dialog) {
        this.watcher = watcher;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        watcher.fragment.dcnumTip.setText("");
    }
}
