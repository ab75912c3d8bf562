/*
 * Moves the auth flipper to its next child and updates the tab row to match. The login tab is
 * enabled and highlighted, the signup tab is disabled so it can't be tapped again while its page
 * is showing, and the title switches to the create-account text.
 */
package com.lanlenix.ui.activity;

import android.view.View;

import com.lanlenix.R;

class ShowNextTabClickListener implements View.OnClickListener {
    final LoginSignupActivity activity;

    ShowNextTabClickListener(LoginSignupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loginTab.setEnabled(true);
        activity.loginTab.setBackgroundResource(R.drawable.button_whitebg);
        activity.signupTab.setBackgroundResource(R.drawable.edittextstyle);
        activity.authFlipper.showNext();
        activity.signupTab.setEnabled(false);
        activity.tabTitle.setText(activity.getResources().getString(R.string.createacnt));
    }
}
