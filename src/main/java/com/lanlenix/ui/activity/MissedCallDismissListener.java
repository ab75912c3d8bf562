/*
 * Click handler for MissedCallUsersListActivity that dismisses the dialog it was constructed with.
 * It changes no state on the activity.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.view.View;

class MissedCallDismissListener implements View.OnClickListener {
    
    final MissedCallUsersListActivity activity;
    final Dialog dialog;
    
    MissedCallDismissListener(MissedCallUsersListActivity act, Dialog dial) {
        activity = act;
        dialog = dial;
    }
    
    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
