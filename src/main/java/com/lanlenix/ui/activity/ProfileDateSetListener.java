/*
 * Turns the date chosen in the picker into zero-padded dd-MM-yyyy text and puts it in the
 * activity's getPhoneText view. The picker gives a zero-based month, so one is added before it is
 * formatted.
 */
package com.lanlenix.ui.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class ProfileDateSetListener implements DatePickerDialog.OnDateSetListener {
    final ProfileDateOfBirthClickListener owner;

    ProfileDateSetListener(final ProfileDateOfBirthClickListener owner)
    {
        this.owner=owner;

    }
    @Override
    public void onDateSet(DatePicker view, int year, int month,
                          int dayOfMonth) {

        // Each branch pads day and month to two digits. For example, day 5 and month index 2 in
        // 2000 give "05 - 03 - 2000", and day 15 and month index 10 give "15 - 11 - 2000".
        final StringBuilder date_of_birth=new StringBuilder();
        /*CHECK IF DAY IS LESS THAN TEN*/
        if (dayOfMonth<10) {
            /*CHECK IF MONTH IS LESS THAN TEN*/
            if((month + 1)<10) {
                date_of_birth.append("0" + dayOfMonth + " - 0" + (month + 1) + " - " + year);
            }
            else {
                date_of_birth.append("0" + dayOfMonth + " - " + (month + 1) + " - " + year);
            }
        }
        else {
            /*CHECK IF MONTH IS LESS THAN TEN*/
            if((month + 1)<10) {
                date_of_birth.append(dayOfMonth + " - 0" + (month + 1) + " - " + year);
            }
            else {
                date_of_birth.append(dayOfMonth + " - " + (month + 1) + " - " + year);
            }
        }
        // Removing the spaces turns "05 - 03 - 2000" into "05-03-2000"; ProfileSaveClickListener
        // later strips the dashes from this text.
        final String getDOB=date_of_birth.toString().replace(" ", "");
        owner.activity.getPhoneText.setText(getDOB);


    }
}
