/*
 * Click handler that closes the dialog given to its constructor; it also keeps the activity that
 * built it, but onClick touches only the dialog.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.view.View;

class AddMissCallUserDismissListener implements View.OnClickListener {
    final AddNewMissCallUserActivity activity;
    final Dialog dialog;

    AddMissCallUserDismissListener(final AddNewMissCallUserActivity activity,final Dialog dialog)
    {
        this.activity=activity;
        this.dialog=dialog;
    }
    @Override
    public void onClick(final View v) {
        dialog.dismiss();
    }
}
