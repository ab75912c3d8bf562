/*
 * Click handler that dismisses the dialog given to it; the activity reference is kept alongside
 * but not touched in onClick.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.view.View;

class ProfileDialogExitListener implements View.OnClickListener {
    final ProfileSettingActivity activity;

    final Dialog dialog;

    ProfileDialogExitListener(final ProfileSettingActivity activity,final Dialog dialog)
    {
        this.activity=activity;
        this.dialog=dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
