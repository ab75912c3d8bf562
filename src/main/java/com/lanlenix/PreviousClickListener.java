/*
 * Moves the fragment's ViewFlipper back one child; the fragment attaches it to cardTypeImage,
 * undoing a forward flip made by the card-type listeners.
 */
package com.lanlenix;

import android.view.View;

class PreviousClickListener implements View.OnClickListener {
  final CreditCardFragment fragment;
  
  PreviousClickListener(CreditCardFragment creditcardfragment) {
    super();
    fragment = creditcardfragment;
  }
  
  public void onClick(View view) {
    fragment.flipper.showPrevious();


  }
}
