/*
 * Finishes the held QuickrechargeActivity on click, which closes the screen without saving
 * anything.
 */
package com.lanlenix.ui.activity;

import android.view.View;

class QuickrechargeCancelListener implements View.OnClickListener {
  final QuickrechargeActivity activity;

  QuickrechargeCancelListener(final QuickrechargeActivity activity) {
    this.activity = activity;
  }

  public void onClick(View v) {
    activity.finish();
  }
}
