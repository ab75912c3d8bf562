/*
 * Handles the OTP submit button on CreditCardFragment and checks connectivity first. When online,
 * it URL-encodes the typed OTP and shows an inline error if the OTP is empty. Otherwise it locks
 * the button, saves the OTP under "otp" in the form's preferences and calls the form's sendOtp.
 * When offline, it shows a dialog instead and leaves the form unchanged.
 */
package com.lanlenix;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

class OtpSubmitClickListener implements View.OnClickListener {
    final CreditCardFragment form;
    final TextView errorView;

    OtpSubmitClickListener(CreditCardFragment form, TextView errorView) {
        this.form = form;
        this.errorView = errorView;
    }

    @Override
    public void onClick(View v) {
        // The result is stored on the form, so the form sees the latest connectivity state.
        form.isOnline = form.networkChecker.isConnected();
        if (form.isOnline) {
            try {
                // The encoded value is kept in form.issueBank. An empty input encodes to "", so
                // the check below still works; "12 34" would be stored as "12+34". UTF-8 is a
                // charset that every Java platform must support.
                form.issueBank = URLEncoder.encode(CreditCardFragment.otpField.getText().toString(), "UTF-8");
                if (form.issueBank.equals("")) {
                    errorView.setVisibility(View.VISIBLE);
                    errorView.setText("Please enter OTP");
                } else {
                    errorView.setVisibility(View.GONE);
                    // The button is disabled to block repeated submits; this listener never
                    // enables it again.
                    form.otpSubmitButton.setText("Loading....");
                    form.otpSubmitButton.setEnabled(false);
                    form.prefsEditor = form.prefs.edit();
                    form.prefsEditor.putString("otp", form.issueBank);
                    // commit writes synchronously, so "otp" is already stored when sendOtp runs.
                    form.prefsEditor.commit();
                    form.sendOtp();
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {
            final Dialog dialog = new Dialog(form.getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.customdialogbox);
            TextView title = (TextView) dialog.findViewById(R.id.err_title);
            TextView errorText = (TextView) dialog.findViewById(R.id.err_text);
            Typeface droidFont = Typeface.createFromAsset(form.getActivity().getAssets(), "DroidSans.ttf");
            title.setTypeface(droidFont);
            errorText.setTypeface(droidFont);
            title.setText("No Internet Connections");
            errorText.setText("You don't have an internet connection.");
            Button dismissButton = (Button) dialog.findViewById(R.id.ok_button);
            dismissButton.setOnClickListener(new OtpErrorDismissListener(this, dialog));
            dialog.show();
        }
    }
}
