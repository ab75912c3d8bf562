/*
 * Click handler that dismisses the dialog it was given; MastercardClickListener attaches it to the
 * OK button of the notice it shows when circle_id is "3".
 */
package com.lanlenix;

import android.app.Dialog;
import android.view.View;

class CircleMastercardDismissListener implements View.OnClickListener {
  final MastercardClickListener parent;
  final Dialog dialog;
  
  CircleMastercardDismissListener(MastercardClickListener mastercardclicklistener, Dialog dialog2) {
    super();
    parent = mastercardclicklistener;
    dialog = dialog2;
  }
  
  public void onClick(View view) {

    dialog.dismiss();
  }
}
