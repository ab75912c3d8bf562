/*
 * OK handler for the invalid-amount dialog. It closes the dialog and empties the amount field,
 * reaching the activity through the watcher that created it.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.view.View;

class ClearAmountOkListener implements View.OnClickListener {
    final AmountTextWatcher2 parent;
    final Dialog dialog;

    ClearAmountOkListener(AmountTextWatcher2 amounttextwatcher2, Dialog dialog) {
        parent = amounttextwatcher2;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // Setting "" makes the watcher run again with length 0, which does not reopen the dialog.
        parent.activity.amountField.setText("");
    }
}
