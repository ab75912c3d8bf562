/*
 * OK handler for the invalid-amount dialog from AmountTextWatcher3. It closes the dialog, then
 * empties the activity's amount field.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.view.View;

class ClearAmountClickListener implements View.OnClickListener {
    final AmountTextWatcher3 watcher;
    final Dialog dialog;

    ClearAmountClickListener(AmountTextWatcher3 watcher, Dialog dialog) {
        this.watcher = watcher;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        dialog.dismiss();
        // Clearing fires afterTextChanged again with length 0, which does not reopen the dialog.
        watcher.activity.amountField.setText("");
    }
}
