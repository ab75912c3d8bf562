/*
 * Closes the activity's deleteDialog and starts a new MissedCallUsersTask run.
 */
package com.lanlenix.ui.activity;

import android.view.View;

class MissedCallRefreshListener implements View.OnClickListener {
    
    // Activity reference
    final MissedCallUsersListActivity activity;
    
    MissedCallRefreshListener(MissedCallUsersListActivity act) {
        activity = act;
    }
    
    @Override
    public void onClick(View v) {
        activity.deleteDialog.dismiss();
            
        // The state is stored on the activity before the task is created. The same activity is
        // passed as both constructor arguments.
        activity.registrationState = 2;
        
        new MissedCallUsersTask(activity, activity).execute(new String[0]);
    }
}
