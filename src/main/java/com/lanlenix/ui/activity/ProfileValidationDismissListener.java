/*
 * Dismisses the validation-error dialog that ProfileUpdateTask shows when a profile update returns
 * status "6". The click changes nothing else.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.view.View;

class ProfileValidationDismissListener implements View.OnClickListener {
  final ProfileUpdateTask task;
  final Dialog dialog;

  ProfileValidationDismissListener(final ProfileUpdateTask task, final Dialog dialog) {
    this.task = task;
    this.dialog = dialog;
  }

  public void onClick(View v) {
    dialog.dismiss();
  }
}
