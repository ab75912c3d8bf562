/*
 * Ok-button handler for the zero-amount dialog built by DthAmountTextWatcher; it closes the dialog
 * and empties the amount field.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses the invalid-amount dialog and clears the amount field.
 */
class DthAmountErrorDismissListener implements View.OnClickListener {
    final DthAmountTextWatcher parent;
    final Dialog dialog;

    DthAmountErrorDismissListener(DthAmountTextWatcher parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // Clearing the text fires the watcher again with length 0, which shows no new dialog.
        parent.activity.amountInput.setText("");
    }
}
