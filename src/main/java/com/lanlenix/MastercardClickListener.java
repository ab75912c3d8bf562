/*
 * Handles a tap on the Mastercard image by reading block_status, is_credit and circle_id from the
 * fragment's prefs. It then either shows a "Credit card not allowed." dialog or advances the
 * fragment's ViewFlipper and sets cardType to Mastercard with its logo. A missing key reads as "",
 * which matches none of "0", "1" or "3".
 */
package com.lanlenix;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

class MastercardClickListener implements View.OnClickListener {
  final CreditCardFragment fragment;
  
  MastercardClickListener(CreditCardFragment creditcardfragment) {
    super();
    fragment = creditcardfragment;
  }
  
  public void onClick(View view) {
      // block_status "0" leaves the decision to is_credit; any other value, including a missing
      // key, falls through to the circle_id check.
      if(fragment.prefs.getString("block_status", "").equals("0")) {
          // is_credit "0" blocks credit cards with a dialog closed by
          // MastercardBlockDismissListener.
          if (fragment.prefs.getString("is_credit", "").equals("0")) {
              final Dialog progressdialog = new Dialog(fragment.getActivity());
              progressdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
              progressdialog.setContentView(R.layout.customdialogbox);
              TextView title = (TextView) progressdialog.findViewById(R.id.err_title);
              TextView text = (TextView) progressdialog.findViewById(R.id.err_text);
              Typeface robotlight = Typeface.createFromAsset(fragment.getActivity().getAssets(), "DroidSans.ttf");
              title.setTypeface(robotlight);
              text.setTypeface(robotlight);
              title.setText("Payment Options");
              text.setText("Credit card not allowed.");

              Button ok = (Button) progressdialog.findViewById(R.id.ok_button);
              ok.setOnClickListener(new MastercardBlockDismissListener(this, progressdialog));
              progressdialog.show();

          } else if (fragment.prefs.getString("is_credit", "").equals("1")) {
            // showNext moves the flipper to its next child, and cardType records the chosen card
            // on the fragment.
            fragment.flipper.showNext();
            fragment.cardType = "Mastercard";
              fragment.cardTypeImage.setImageResource(R.drawable.mastercardlogo);
          }
      }
      else if(fragment.prefs.getString("circle_id", "").equals("3")) {
          final Dialog progressdialog = new Dialog(fragment.getActivity());
          progressdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
          progressdialog.setContentView(R.layout.customdialogbox);
          TextView title = (TextView) progressdialog.findViewById(R.id.err_title);
          TextView text = (TextView) progressdialog.findViewById(R.id.err_text);
          Typeface robotlight = Typeface.createFromAsset(fragment.getActivity().getAssets(), "DroidSans.ttf");
          title.setTypeface(robotlight);
          text.setTypeface(robotlight);
          title.setText("Payment Options");
          text.setText("Credit card not allowed.");

          Button ok = (Button) progressdialog.findViewById(R.id.ok_button);
          ok.setOnClickListener(new CircleMastercardDismissListener(this, progressdialog));
          progressdialog.show();

      }
      else {
          // Every remaining case allows the card, e.g. block_status "1" with circle_id "2".
          fragment.flipper.showNext();
          fragment.cardType = "Mastercard";
          fragment.cardTypeImage.setImageResource(R.drawable.mastercardlogo);
      }
  }
}
