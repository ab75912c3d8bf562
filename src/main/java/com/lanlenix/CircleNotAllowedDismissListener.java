/*
 * Click handler that dismisses the dialog it was given; VisaClickListener attaches it to the OK
 * button of the notice it shows when circle_id is "3".
 */
package com.lanlenix;

import android.app.Dialog;
import android.view.View;

class CircleNotAllowedDismissListener implements View.OnClickListener {
  final VisaClickListener parent;
  final Dialog dialog;
  
  CircleNotAllowedDismissListener(VisaClickListener visaclicklistener, Dialog dialog2) {
    super();
    parent = visaclicklistener;
    dialog = dialog2;
  }
  
  public void onClick(View view) {

    dialog.dismiss();
  }
}
