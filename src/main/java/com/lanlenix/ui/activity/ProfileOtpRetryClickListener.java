/*
 * Button handler for the OTP error alert that sets the second OTP submit button back to "OK" and
 * enables it again, so another code can be sent.
 */
package com.lanlenix.ui.activity;

import android.content.DialogInterface;

class ProfileOtpRetryClickListener implements DialogInterface.OnClickListener {
    final ProfileOtpResponseCallback owner;

    ProfileOtpRetryClickListener(final ProfileOtpResponseCallback owner)
    {
        this.owner=owner;
    }
    @Override
    public
    void               onClick(final DialogInterface dialog, final int which) {
        // re-enable the submit button
        owner.owner.activity.secondOtpSubmitButton.setText("OK");
        // The activity is reached through the owner chain: callback, then runnable, then activity.
        owner.owner.activity.secondOtpSubmitButton.setEnabled(true);
    }
}
