/*
 * Click handler that dismisses the dialog it was given; SubmitClickListener attaches it to the OK
 * button of its no-internet notice.
 */
package com.lanlenix;

import android.app.Dialog;
import android.view.View;

class NoInternetDismissListener implements View.OnClickListener {
  final SubmitClickListener parent;
  final Dialog dialog;
  
  NoInternetDismissListener(SubmitClickListener submitclicklistener, Dialog dialog2) {
    super();
    parent = submitclicklistener;
    dialog = dialog2;
  }
  
  public void onClick(View view) {

    dialog.dismiss();
  }
}
