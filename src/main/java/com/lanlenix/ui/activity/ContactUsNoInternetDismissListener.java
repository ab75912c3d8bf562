/*
 * OK handler for the no-internet dialog shown by SaveButtonClickListener. It only dismisses the
 * dialog, and nothing is submitted.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.view.View;

class ContactUsNoInternetDismissListener implements View.OnClickListener {
    final SaveButtonClickListener parent;
    final Dialog dialog;

    ContactUsNoInternetDismissListener(SaveButtonClickListener parentSelector, Dialog dialogSelector){
        parent=parentSelector;
        dialog=dialogSelector;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
