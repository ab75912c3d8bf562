/*
 * Button click handler that closes the dialog it was built with. It stores the activity reference,
 * but onClick uses only the dialog.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.view.View;

class AddNewMissCallDismissListener2 implements View.OnClickListener {

    final Dialog dialog;
    final AddNewMissCallUserActivity activity;

    AddNewMissCallDismissListener2(AddNewMissCallUserActivity activity, Dialog dialog) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();  // dismiss the dialog
    }
}
