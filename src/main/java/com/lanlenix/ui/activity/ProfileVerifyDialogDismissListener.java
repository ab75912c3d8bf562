/*
 * Click handler for the OK button of the no-internet dialog raised by ProfileVerifyClickListener;
 * it dismisses that dialog.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.view.View;

class ProfileVerifyDialogDismissListener implements View.OnClickListener {
    final ProfileVerifyClickListener owner;

    final Dialog dialog;

    ProfileVerifyDialogDismissListener(final ProfileVerifyClickListener owner, final Dialog dialog)
    {
        this.owner=owner;
        this.dialog=dialog;

    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
