/*
 * OK handler for a phone error dialog on ContactUsActivity. It only dismisses the dialog, and the
 * stored activity is not used.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.view.View;

class PhoneErrorDialogListener implements View.OnClickListener{
    final Dialog dialog;
    final ContactUsActivity activity;

    PhoneErrorDialogListener(ContactUsActivity activitySelector, Dialog dialogSelector){
        activity=activitySelector;
        dialog=dialogSelector;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
