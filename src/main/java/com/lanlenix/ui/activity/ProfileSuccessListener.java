/*
 * Handles OK on the profile-updated dialog from ProfileUpdateTask. It dismisses the dialog, then
 * starts ProfileSettingActivity with the task's activity as the context.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class ProfileSuccessListener implements View.OnClickListener {
  final ProfileUpdateTask task;
  final Dialog dialog;

  ProfileSuccessListener(final ProfileUpdateTask task, final Dialog dialog) {
    this.task = task;
    this.dialog = dialog;
  }

  public void onClick(View v) {
    dialog.dismiss();
    task.activity.startActivity(new Intent(task.activity, ProfileSettingActivity.class));
  }
}
