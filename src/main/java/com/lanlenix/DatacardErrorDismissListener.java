/*
 * Dismisses the contact-pick error dialog shown by DatacardFragment when its OK button is clicked,
 * and leaves the number field as it was.
 */
package com.lanlenix;

import android.app.Dialog;
import android.view.View;

class DatacardErrorDismissListener implements View.OnClickListener {
    final DatacardFragment fragment;
    final Dialog dialog;

    DatacardErrorDismissListener(DatacardFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
