/*
 * Click handler that shows the activity's prebuilt forgotPasswordDialog.
 */
package com.lanlenix.ui.activity;

import android.view.View;

class ShowForgotDialogClickListener implements View.OnClickListener {
    final LoginSignupActivity activity;

    ShowForgotDialogClickListener(LoginSignupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.forgotPasswordDialog.show();
    }
}
