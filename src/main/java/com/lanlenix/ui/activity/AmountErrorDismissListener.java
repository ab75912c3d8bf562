/*
 * Closes the "Please enter amount." dialog that ProceedRechargeListener builds. A click only
 * dismisses the dialog it was constructed with.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.view.View;

class AmountErrorDismissListener implements View.OnClickListener {
  final ProceedRechargeListener owner;
  final Dialog dialog;

  AmountErrorDismissListener(final ProceedRechargeListener owner, final Dialog dialog) {
    this.owner = owner;
    this.dialog = dialog;
  }

  public void onClick(View v) {
    dialog.dismiss();
  }
}
