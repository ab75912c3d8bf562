/*
 * Click listener for the no-connection dialog from MobileNumberTextWatcher; its only action is to
 * dismiss that dialog.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.view.View;

class NoInternetDismissListener3 implements View.OnClickListener {
    final MobileNumberTextWatcher parent;
    final Dialog dialog;

    NoInternetDismissListener3(MobileNumberTextWatcher mobilenumbertextwatcher3, Dialog dialog) {
        parent = mobilenumbertextwatcher3;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
