/*
 * OK handler for the AmountTextWatcher dialog. It dismisses the dialog, then empties etamt so the
 * rejected leading "0" is removed.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.view.View;

class ClearAmountOkListener2 implements View.OnClickListener {
    final AmountTextWatcher watcher;
    final Dialog dialog;

    ClearAmountOkListener2(AmountTextWatcher watcherSelector, Dialog dialogSelector){
        watcher=watcherSelector;
        dialog=dialogSelector;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // Setting the text fires the watcher again, but with length 0, so no new dialog appears.
        watcher.activity.etamt.setText("");
    }
}
