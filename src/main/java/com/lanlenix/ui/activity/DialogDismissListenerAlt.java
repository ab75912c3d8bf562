/*
 * Closes the one dialog handed to its constructor when the view it is attached to is clicked;
 * nothing else on the activity is changed.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.view.View;

/** Alternate dialog dismiss listener for a different dialog instance. */
class DialogDismissListenerAlt implements View.OnClickListener {

    final LoginSignupActivity activity;
    final Dialog dialog;

    DialogDismissListenerAlt( final LoginSignupActivity activity, final Dialog dialog ) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick( final View v ) {
        dialog.dismiss();
    }
}
