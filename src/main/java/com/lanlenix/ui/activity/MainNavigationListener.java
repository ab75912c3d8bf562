/*
 * Click handler that starts MainActivity, using the activity field of the OperatorLookupTask2 it
 * holds as both context and starter.
 */
package com.lanlenix.ui.activity;

import android.content.Intent;
import android.view.View;

class MainNavigationListener implements android.view.View.OnClickListener {

    MainNavigationListener(final OperatorLookupTask2 activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        Intent mainActivity = new Intent(activity.activity, MainActivity.class);
        activity.activity.startActivity(mainActivity);
    }

    final OperatorLookupTask2 activity;
}
