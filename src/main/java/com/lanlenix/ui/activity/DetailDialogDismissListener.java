/*
 * Click handler that only dismisses the dialog given at construction. The
 * QuickRechargeDetailActivity stays open and no other state changes.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.view.View;

class DetailDialogDismissListener implements View.OnClickListener {
  final QuickRechargeDetailActivity activity;
  final Dialog dialog;

  DetailDialogDismissListener(final QuickRechargeDetailActivity activity, final Dialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  public void onClick(View v) {
    dialog.dismiss();
  }
}
