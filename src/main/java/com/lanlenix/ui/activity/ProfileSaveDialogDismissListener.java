/*
 * Click handler for the OK button of the no-internet dialog raised by ProfileSaveClickListener; it
 * dismisses that dialog.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.view.View;

class ProfileSaveDialogDismissListener implements View.OnClickListener {
    final ProfileSaveClickListener owner;

    final Dialog dialog;

    ProfileSaveDialogDismissListener(final ProfileSaveClickListener owner, final Dialog dialog)
    {
        this.owner=owner;
        this.dialog=dialog;

    }
    @Override
    public void onClick(final View v) {
        dialog.dismiss();
    }
}
