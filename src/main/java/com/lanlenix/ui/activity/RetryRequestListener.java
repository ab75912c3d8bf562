package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the dialog and starts a new LoginTask that logs in with the mobile number and password
 * just signed up.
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
        owner.activity.userName = owner.activity.signupMobile;
        owner.activity.loginPassword = owner.activity.signupPassword;
        // Sets requestType to 1 for the new task; MobileNumberSubmitListener uses 5 instead.
        owner.activity.requestType = 1;
        new LoginTask(owner.activity, owner.activity).execute(new String[0]);
    }    
}
