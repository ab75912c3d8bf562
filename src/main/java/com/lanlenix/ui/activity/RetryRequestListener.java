package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the dialog and starts a new LoginTask after copying otpCode into userName and newPassword
 * into mobileNumber.
 */
class RetryRequestListener implements android.view.View.OnClickListener {
    
    // Owning class
    final LoginTask owner;
    // Dialog reference
    final Dialog dialog;

    RetryRequestListener(LoginTask task, Dialog d) {
        owner = task;
        dialog = d;
    }
    
    @Override
    public void onClick(View arg0) {
        dialog.dismiss();
        // The two copies must happen before the new task is built so that it reads the swapped
        // values.
        owner.activity.userName = owner.activity.otpCode;
        owner.activity.mobileNumber = owner.activity.newPassword;
        // Sets retryCount to 1 for the new task; MobileNumberSubmitListener uses 5 instead.
        owner.activity.retryCount = 1;
        new LoginTask(owner.activity, owner.activity).execute(new String[0]);
    }    
}
