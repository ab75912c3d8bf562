/*
 * Watches the mobile-number field and acts each time its length becomes exactly ten. When
 * activity.networkChecker reports a connection, it hides the circle spinner, sets requestType to 1
 * and starts OperatorLookupTask2. Otherwise it shows a no-internet dialog that
 * DismissDialogClickListener closes.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanlenix.R;

class MobileNumberTextWatcher2 implements TextWatcher {
    final AddNewMissCallUserActivity activity;

    MobileNumberTextWatcher2(AddNewMissCallUserActivity activity) {
        this.activity = activity;
    }

    public void afterTextChanged(Editable editable) {
        // Exactly ten, not at least ten. For example, deleting one digit and retyping it starts
        // another lookup, while an eleventh character does nothing.
        if (editable.length() == 10) {
            // The result is kept on the activity as well as used here.
            activity.isOnline = activity.networkChecker.isConnected();
            if (activity.isOnline) {
                if (activity.circleSpinner.isShown()) {
                    // Hiding the spinner also stops SubmitClickListener from reading a circle from
                    // it.
                    activity.circleSpinner.setVisibility(View.GONE);
                }
                // Set on each launch before execute. SubmitClickListener sets 3 before starting
                // the same task class.
                activity.requestType = 1;
                (new OperatorLookupTask2(activity, activity)).execute(new String[0]);
            } else {
                // Unlike the amount dialog, this one keeps the default cancelable behaviour, so
                // Back also closes it.
                Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.customdialogbox);
                TextView titleView = (TextView) dialog.findViewById(R.id.err_title);
                TextView messageView = (TextView) dialog.findViewById(R.id.err_text);
                Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "DroidSans.ttf");
                titleView.setTypeface(typeface);
                messageView.setTypeface(typeface);
                titleView.setText(activity.getResources().getString(R.string.nointernet));
                messageView.setText(activity.getResources().getString(R.string.nointernettxt));
                ((Button) dialog.findViewById(R.id.ok_button)).setOnClickListener(new DismissDialogClickListener(this, dialog));
                dialog.show();
            }
        }

    }

    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }
}
