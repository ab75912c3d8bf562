/*
 * Click handler that dismisses the dialog it was given; MastercardClickListener attaches it to the
 * "Credit card not allowed." notice shown when is_credit is "0".
 */
package com.lanlenix;

import android.app.Dialog;
import android.view.View;

class MastercardBlockDismissListener implements View.OnClickListener {
  final MastercardClickListener parent;
  final Dialog dialog;
  
  MastercardBlockDismissListener(MastercardClickListener mastercardclicklistener, Dialog dialog2) {
    super();
    parent = mastercardclicklistener;
    dialog = dialog2;
  }
  
  public void onClick(View view) {

   dialog.dismiss();
  }
}
