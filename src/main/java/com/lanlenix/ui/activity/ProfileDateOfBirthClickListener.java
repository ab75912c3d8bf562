/*
 * Click handler that opens a date picker seeded with the activity's year, month and dayOfMonth
 * fields, and passes the chosen date to ProfileDateSetListener.
 */
package com.lanlenix.ui.activity;

import android.app.DatePickerDialog;
import android.view.View;

class ProfileDateOfBirthClickListener implements View.OnClickListener {
    final ProfileSettingActivity activity;

    ProfileDateOfBirthClickListener(final ProfileSettingActivity activity)
    {
        this.activity=activity;

    }
    @Override
    public void onClick(View v) {

        // The month handed to DatePickerDialog is zero-based, so activity.month must hold 0 for
        // January.
        new DatePickerDialog(activity, new ProfileDateSetListener(this),
                activity.year, activity.month, activity.dayOfMonth).show();
    }
}
