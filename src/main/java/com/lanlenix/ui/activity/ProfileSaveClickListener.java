/*
 * Click handler that saves the profile form when the device is online, or shows a no-internet
 * dialog when it is not. It copies name, gender, date of birth, address, city, pincode, state and
 * the stored "uid" into activity fields. Only gender, pincode and uid are URL-encoded. If
 * validateProfileForm returns false, it sets counter to 1 and starts ProfileUpdateTask, which
 * reads those shared fields.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.lanlenix.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

class ProfileSaveClickListener implements View.OnClickListener {
    final ProfileSettingActivity activity;

    ProfileSaveClickListener(final ProfileSettingActivity activity)
    {
        this.activity=activity;

    }
    @Override
    public void onClick(View v) {
        // The check result is written to activity.flag, so the last connectivity state is shared
        // across this screen's handlers.
        activity.flag = activity.networkChecker.isConnectingToInternet();
        if (activity.flag)
        {
            try {

                // Name, address, city and state are stored as typed, without URL encoding, unlike
                // gender and pincode.
                activity.name = activity.nameEdit.getText().toString();
                // getSelectedItem returns null when the spinner has no items, and toString would
                // then throw.
                activity.gender = URLEncoder.encode(activity.genderSpinner.getSelectedItem().toString(), "UTF-8");
                // The date text written by ProfileDateSetListener loses its dashes here, so
                // "05-03-2000" is stored as "05032000".
                activity.dob = activity.getPhoneText.getText().toString().replace("-", "");
                activity.address = activity.addressEdit.getText().toString();
                activity.city = activity.cityEdit.getText().toString();
                activity.pincode = URLEncoder.encode(activity.pincodeEdit.getText().toString(), "UTF-8");
                activity.selectedStateName = activity.stateSpinner.getSelectedItem().toString();
                activity.userId = URLEncoder.encode(activity.prefs.getString("uid", ""), "UTF-8");

                // Validation gets the date text with its dashes still in, not the stripped dob
                // value. The task runs only when this returns false.
                if (!activity.validateProfileForm(activity.name, activity.gender, activity.getPhoneText.getText()
                        .toString(), activity.address, activity.city, activity.selectedStateName, activity.pincode)) {
                    // counter 1 is set before the task is built; ProfileAddressSaveClickListener
                    // runs the same task with 2.
                    activity.counter = 1;
                    new ProfileUpdateTask(activity,activity).execute(new String[0]);

                }
            }
            catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        else
        {
            final Dialog dialog=new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.customdialogbox);

            final TextView error_title=(TextView)dialog.findViewById(R.id.err_title);
            final TextView error_text=(TextView)dialog.findViewById(R.id.err_text);

            final Typeface typeFace = Typeface.createFromAsset(activity.getAssets(),"DroidSans.ttf");
            error_title.setTypeface(typeFace);
            error_text.setTypeface(typeFace);

            error_title.setText(activity.getResources().getString(R.string.nointernet));
            error_text.setText(activity.getResources().getString(R.string.nointernettxt));

            final Button ok_button=(Button)dialog.findViewById(R.id.ok_button);
            // The OK button only closes the dialog; the form keeps its values for another try.
            ok_button.setOnClickListener(new ProfileSaveDialogDismissListener(this,dialog));
            dialog.show();
        }
    }
}
