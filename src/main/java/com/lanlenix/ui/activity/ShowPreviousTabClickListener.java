/*
 * Moves the auth flipper back to its previous child and updates the tab row to match. The signup
 * tab is enabled and highlighted, the login tab is disabled while its page is showing, and the
 * title switches to the login text.
 */
package com.lanlenix.ui.activity;

import android.view.View;

import com.lanlenix.R;

class ShowPreviousTabClickListener implements View.OnClickListener {
    final LoginSignupActivity activity;

    ShowPreviousTabClickListener(LoginSignupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.signupTab.setBackgroundResource(R.drawable.button_whitebg);
        activity.loginTab.setBackgroundResource(R.drawable.edittextstyle);
        activity.signupTab.setEnabled(true);
        activity.authFlipper.showPrevious();
        activity.loginTab.setEnabled(false);
        activity.tabTitle.setText(activity.getResources().getString(R.string.loginto));
    }
}
