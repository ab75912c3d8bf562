/*
 * Saves a short name for a quick-recharge entry. An empty name shows the error view and keeps the
 * dialog open. Otherwise it starts QuickRechargeTask in fetch mode 2 and closes the dialog.
 */
package com.lanlenix.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

class QuickRechargeSubmitListener implements View.OnClickListener {
    final QuickrechargeActivity activity;
    final EditText text;
    final TextView view;

    QuickRechargeSubmitListener(QuickrechargeActivity activity, EditText text, TextView view) {
        this.activity = activity;
        this.text = text;
        this.view = view;
    }

    public void onClick(View clicked) {
        activity.spareName = text.getText().toString();
        // Only the exact empty string is rejected, so a name of spaces is sent as is.
        if (activity.spareName.equals("")) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
            activity.fetchMode = 2;
            (new QuickRechargeTask(activity, activity)).execute(new String[0]);
            // Dismissed after execute; the task keeps running on its own and shows its own
            // progress dialog.
            activity.editNameDialog.dismiss();
        }
    }
}
