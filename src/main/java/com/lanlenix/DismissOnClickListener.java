/*
 * Click handler for a terms-screen dialog button that dismisses the dialog it was built with.
 */
package com.lanlenix;

import android.app.Dialog;
import android.view.View;

class DismissOnClickListener implements View.OnClickListener {
    final TermsConditnFragment fragment;
    final Dialog dialog;

    DismissOnClickListener(TermsConditnFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
