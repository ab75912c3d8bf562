/*
 * Click handler that closes the single dialog it was created for; the DealsActivity reference is
 * held but not used here.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses a dialog shown by DealsActivity.
 */
class DealsDialogDismissListener implements View.OnClickListener {
    final DealsActivity activity;
    final Dialog dialog;

    DealsDialogDismissListener(DealsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View view)
    {
        dialog.dismiss();
    }
}
