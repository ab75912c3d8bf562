/*
 * Click handler that dismisses the dialog it was given; validateCard attaches it to the OK button
 * shown when month is still "MM".
 */
package com.lanlenix;

import android.app.Dialog;
import android.view.View;

class ExpiryMonthDismissListener implements View.OnClickListener {
  final CreditCardFragment fragment;
  final Dialog dialog;
  
  ExpiryMonthDismissListener(CreditCardFragment creditcardfragment, Dialog dialog2) {
    super();
    fragment = creditcardfragment;
    dialog = dialog2;
  }
  
  public void onClick(View view) {

    dialog.dismiss();
  }
}
