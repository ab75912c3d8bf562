/*
 * Closes a LoginTask dialog and returns the activity's forgot-password submit button to its usable
 * state.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.view.View;

import com.lanlenix.R;

class ResetSubmitButtonListener implements android.view.View.OnClickListener {
    
    // The outer class 
    final LoginTask owner;
    // The custom dialog
    final Dialog dialog;

    ResetSubmitButtonListener(LoginTask task, Dialog d) {
        owner = task;
        dialog = d;
    }
    
    @Override
    public void onClick(View v) {
        // The dialog is closed first. Then the button text and enabled state that
        // MobileNumberSubmitListener changed for a request are restored.
        dialog.dismiss();
        owner.activity.forgotOkButton.setText(owner.activity.getResources().getString(R.string.submit));
        owner.activity.forgotOkButton.setEnabled(true);
    }    
}
