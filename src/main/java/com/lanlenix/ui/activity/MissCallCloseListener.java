/*
 * Finishes the held AddNewMissCallUserActivity when the attached view is clicked, which closes
 * that screen.
 */
package com.lanlenix.ui.activity;

import android.view.View;

class MissCallCloseListener implements View.OnClickListener {
  final AddNewMissCallUserActivity activity;

  MissCallCloseListener(final AddNewMissCallUserActivity activity) {
    this.activity = activity;
  }

  public void onClick(View v) {
    activity.finish();
  }
}
