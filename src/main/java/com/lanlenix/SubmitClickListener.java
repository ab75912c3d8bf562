/*
 * Handles the resend tap in the fragment's OTP dialog. It refreshes fragment.isOnline from
 * NetworkChecker, then either starts VerifyMobileTask or shows a no-internet dialog.
 */
package com.lanlenix;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

class SubmitClickListener implements View.OnClickListener {
  final CreditCardFragment fragment;
  
  SubmitClickListener(CreditCardFragment creditcardfragment) {
    super();
    fragment = creditcardfragment;
  }
  
  public void onClick(View view) {

    // The result is stored on the fragment, so any code reading isOnline sees the state from the
    // latest tap.
    fragment.isOnline = fragment.networkChecker.isConnected();
    // When connected, VerifyMobileTask runs with the fragment, its activity and an empty argument
    // array; each tap starts another task.
    if (fragment.isOnline)
        new VerifyMobileTask(fragment, fragment.getActivity()).execute(new String[0]);
    else {
        // Offline, no task starts, and the dialog is closed by NoInternetDismissListener.
        final Dialog progressdialog = new Dialog(fragment.getActivity());
        progressdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressdialog.setContentView(R.layout.customdialogbox);
        TextView title = (TextView) progressdialog.findViewById(R.id.err_title);
        TextView text = (TextView) progressdialog.findViewById(R.id.err_text);
        Typeface robotlight = Typeface.createFromAsset(fragment.getActivity().getAssets(), "DroidSans.ttf");
        title.setTypeface(robotlight);
        text.setTypeface(robotlight);
        title.setText("No Internet Connections");
        text.setText("You don't have an internet connection.");
        Button ok = (Button) progressdialog.findViewById(R.id.ok_button);
        ok.setOnClickListener(new NoInternetDismissListener(this, progressdialog));
        progressdialog.show();

    }
  }
}
