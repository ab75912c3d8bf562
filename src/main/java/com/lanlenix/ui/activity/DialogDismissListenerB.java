/*
 * Dismisses the dialog given at construction on any click of its view, without touching the
 * activity or other dialogs.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.view.View;

/** Another alternate dialog dismiss listener. */
class DialogDismissListenerB implements View.OnClickListener {

    final LoginSignupActivity activity;
    final Dialog dialog;

    DialogDismissListenerB( final LoginSignupActivity activity, final Dialog dialog ) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick( final View v ) {
        dialog.dismiss();
    }
}
