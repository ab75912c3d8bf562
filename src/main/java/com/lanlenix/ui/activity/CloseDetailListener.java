/*
 * Finishes the held QuickRechargeDetailActivity when the attached view is clicked, which closes
 * that screen.
 */
package com.lanlenix.ui.activity;

import android.view.View;

class CloseDetailListener implements View.OnClickListener {
  final QuickRechargeDetailActivity activity;

  CloseDetailListener(final QuickRechargeDetailActivity activity) {
    this.activity = activity;
  }

  public void onClick(View v) {
    activity.finish();
  }
}
