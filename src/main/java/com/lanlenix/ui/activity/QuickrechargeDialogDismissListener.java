/*
 * Click handler that only dismisses the dialog passed at construction. The QuickrechargeActivity
 * stays open and no other state changes.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.view.View;

class QuickrechargeDialogDismissListener implements View.OnClickListener {
  final QuickrechargeActivity activity;
  final Dialog dialog;

  QuickrechargeDialogDismissListener(final QuickrechargeActivity activity, final Dialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  public void onClick(View v) {
    dialog.dismiss();
  }
}
