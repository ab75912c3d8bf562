/*
 * Finishes the held QuickrechargeActivity when clicked, which closes that screen;
 * QuickrechargeCancelListener does the same.
 */
package com.lanlenix.ui.activity;

import android.view.View;

class QuickrechargeBackListener implements View.OnClickListener {
  final QuickrechargeActivity activity;

  QuickrechargeBackListener(final QuickrechargeActivity activity) {
    this.activity = activity;
  }

  public void onClick(View v) {
    activity.finish();
  }
}
