package com.lanlenix;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * OTP submit: checks the field is not empty, stores the URL-encoded OTP and starts verification in
 * the background.
 */
class OtpSubmitClickListener2 implements View.OnClickListener {
    final NetbankingFragment fragment;
    final TextView otpMessage;

    OtpSubmitClickListener2(NetbankingFragment netbankingFragment, TextView textView) {
        fragment = netbankingFragment;
        otpMessage = textView;
    }

    @Override
    public void onClick(final View view) {
        fragment.connected = Boolean.valueOf(fragment.connectionChecker.isConnected());
        boolean connected = fragment.connected;
        if (connected) {
            try {
                // The OTP is saved URL-encoded, so OtpVerifyTask sends it in that form.
                fragment.encodedOtp = URLEncoder.encode((NetbankingFragment.otpField.getText().toString()), "UTF-8");
                boolean empty = fragment.encodedOtp.equals("");
                if (empty) {
                    // 0 is View.VISIBLE, 8 below is View.GONE.
                    otpMessage.setVisibility(View.VISIBLE);
                    otpMessage.setText("Please enter OTP");
                } else {
                    otpMessage.setVisibility(View.GONE);

                    fragment.otpSubmitButton.setText("Loading....");
                    // Disabled to stop repeat submits; only OkClickListener enables it again,
                    // after a wrong-OTP reply.
                    fragment.otpSubmitButton.setEnabled(false);
                    fragment.prefsEditor = fragment.prefs.edit();
                    fragment.prefsEditor.putString("otp", fragment.encodedOtp);
                    // commit is synchronous, so the worker thread reads the new OTP.
                    fragment.prefsEditor.commit();
                    fragment.startOtpVerification();
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {
            final Dialog dialog = new Dialog(fragment.getActivity());
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.customdialogbox);
            TextView titleView = (TextView) dialog.findViewById(R.id.err_title);
            TextView textView = (TextView) dialog.findViewById(R.id.err_text);
            Typeface typeface = Typeface.createFromAsset(fragment.getActivity().getAssets(), "DroidSans.ttf");
            titleView.setTypeface(typeface);
            textView.setTypeface(typeface);
            titleView.setText("No Internet Connections");
            textView.setText("You don\'t have an internet connection.");
            ((Button) dialog.findViewById(R.id.ok_button)).setOnClickListener(new OtpNoInternetDismissListener2(this, dialog));
            dialog.show();
        }
    }
}
