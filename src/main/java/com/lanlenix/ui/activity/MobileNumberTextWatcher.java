/*
 * Watches the mobile number field. Once it holds exactly ten characters and a connection is
 * available, it hides the circle spinner and starts OperatorLookupTask with requestType 1. Without
 * a connection it shows an error dialog built from string resources, closed by
 * NoInternetDismissListener3. Edits at any other length do nothing.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.lanlenix.R;

class MobileNumberTextWatcher implements TextWatcher {
    final MobileRechargeActivity activity;
    MobileNumberTextWatcher(MobileRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // This fires at exactly ten characters. Typing the tenth digit triggers it, and deleting a
        // digit then retyping one triggers it again, so each return to ten characters starts a new
        // check and lookup.
        if (editable.length() == 10) {

            /* Start the operator lookup task once a full number is entered */

            activity.hasInternet = activity.connectionDetector.isConnected();
            // Connectivity is checked again on each trigger, and the result is kept in
            // activity.hasInternet.
            if (activity.hasInternet) {
                // The spinner is hidden before the lookup. RechargeSubmitListener reads and saves
                // the spinner's circle only while it is shown.
                if(activity.circleSpinner.isShown())
                {
                    activity.circleSpinner.setVisibility(View.GONE);
                }
                // requestType is set before the task is built; StartLookupClickListener sets 2
                // instead.
                activity.requestType = 1;
                OperatorLookupTask operatorLookupTask = new OperatorLookupTask(activity,activity);
                // An AsyncTask instance can run only once, so each lookup gets a new task.
                operatorLookupTask.execute(new String[0]);
            }
            else {
                Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.customdialogbox);
                TextView err_title = (TextView) dialog.findViewById(R.id.err_title);
                TextView err_text = (TextView) dialog.findViewById(R.id.err_text);
                Typeface face = Typeface.createFromAsset(activity.getAssets(), "DroidSans.ttf");
                err_title.setTypeface(face);
                err_text.setTypeface(face);

                // Title and body come from string resources, unlike the other dialogs, which use
                // literal text.
                err_title.setText(activity.getResources().getString(R.string.nointernet));
                err_text.setText(activity.getResources().getString(R.string.nointernettxt));
                Button dialogButton = (Button) dialog.findViewById(R.id.ok_button);
                // if button is clicked, close the custom dialog
                dialogButton.setOnClickListener(new NoInternetDismissListener3(this, dialog));
                dialog.show();

            }

        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
