/*
 * Button handler for the tariff-not-found dialog built in OperatorLookupTask.showResult; it only
 * dismisses that dialog.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.view.View;

class TariffDismissListener implements View.OnClickListener {
    final Dialog dialog;
    final OperatorLookupTask task;

    TariffDismissListener(OperatorLookupTask task, Dialog dialog) {
        this.task = task;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
