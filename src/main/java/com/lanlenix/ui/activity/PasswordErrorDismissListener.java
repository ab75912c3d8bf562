/*
 * Dismisses the "Error in updating to database." dialog that ProfileUpdateTask shows when a
 * password change returns status "5".
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.view.View;

class PasswordErrorDismissListener implements View.OnClickListener {
  final ProfileUpdateTask task;
  final Dialog dialog;

  PasswordErrorDismissListener(final ProfileUpdateTask task, final Dialog dialog) {
    this.task = task;
    this.dialog = dialog;
  }

  public void onClick(View v) {
    dialog.dismiss();
  }
}
