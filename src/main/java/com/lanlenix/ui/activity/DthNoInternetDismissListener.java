/*
 * Ok-button handler for the no-connection dialog that DthOperatorSelectedListener shows; it only
 * closes that dialog and does not retry the load.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses the no-internet dialog of DthOperatorSelectedListener.
 */
class DthNoInternetDismissListener implements View.OnClickListener {
    /**
     * Holds the creating listener, though onClick does not use it.
     */
    final DthOperatorSelectedListener parent;
    final Dialog dialog;

    DthNoInternetDismissListener(DthOperatorSelectedListener parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
