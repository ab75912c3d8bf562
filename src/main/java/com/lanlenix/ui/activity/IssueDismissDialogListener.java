/*
 * Click handler for a custom dialog's button that only dismisses that dialog. It holds the
 * activity reference but does not use it.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.view.View;

class IssueDismissDialogListener implements View.OnClickListener {
    final IssueQuestionActivity activity;
    final Dialog dialog;

    IssueDismissDialogListener(IssueQuestionActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
