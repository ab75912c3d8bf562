/*
 * Button handler that only dismisses the dialog it was built with, for dialogs shown from
 * AddNewMissCallUserActivity.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.view.View;

class MissCallDismissListener implements View.OnClickListener {
    final AddNewMissCallUserActivity activity;
    final Dialog dialog;

    MissCallDismissListener(AddNewMissCallUserActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
