/*
 * Click handler that dismisses the dialog it was given; VisaClickListener attaches it to the
 * "Credit card not allowed." notice shown when is_credit is "0".
 */
package com.lanlenix;

import android.app.Dialog;
import android.view.View;

class CreditNotAllowedDismissListener implements View.OnClickListener {
  final VisaClickListener parent;
  final Dialog dialog;
  
  CreditNotAllowedDismissListener(VisaClickListener visaclicklistener, Dialog dialog2) {
    super();
    parent = visaclicklistener;
    dialog = dialog2;
  }
  
  public void onClick(View view) {

   dialog.dismiss();
  }
}
