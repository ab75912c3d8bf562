package com.lanlenix;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Pay button handler. With block_status "0" it checks the netbanking flag and connectivity;
 * otherwise it skips those checks and goes straight to bank selection.
 */
class PayClickListener2 implements View.OnClickListener {
    final NetbankingFragment fragment;

    PayClickListener2(NetbankingFragment netbankingFragment) {
        fragment = netbankingFragment;
    }

    @Override
    public void onClick(final View view) {
        // A missing block_status reads as "", so it takes the lower branch.
        if (fragment.prefs.getString("block_status", "").equals("0")) {
            // "0" shows a refusal dialog; any value other than "0" or "1" falls through to the
            // next check and returns silently.
            if (fragment.prefs.getString("is_netbanking", "").equals("0")) {
                final Dialog dialog = new Dialog(fragment.getActivity());
                // 1 is Window.FEATURE_NO_TITLE.
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.customdialogbox);
                TextView titleView = (TextView) dialog.findViewById(R.id.err_title);
                TextView textView = (TextView) dialog.findViewById(R.id.err_text);
                Typeface typeface = Typeface.createFromAsset(fragment.getActivity().getAssets(),
                        "DroidSans.ttf");
                titleView.setTypeface(typeface);
                textView.setTypeface(typeface);
                titleView.setText("Payment Options");
                textView.setText("Netbanking not allowed.");
                ((Button) dialog.findViewById(R.id.ok_button)).setOnClickListener(new PaymentOptionsDismissListener(this, dialog));
                dialog.show();
                return;
            }

            boolean netbankingAllowed = fragment.prefs.getString("is_netbanking", "").equals("1");
            if (!netbankingAllowed) {
                return;
            }

            // The spinner's selection is the final choice, overriding any bank set by a quick-pick
            // image.
            fragment.selectedBank = fragment.bankSpinner.getSelectedItem().toString();
            if (fragment.selectedBank.equals("Select bank")) {
                final Dialog dialog = new Dialog(fragment.getActivity());
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.customdialogbox);
                TextView titleView = (TextView) dialog.findViewById(R.id.err_title);
                TextView textView = (TextView) dialog.findViewById(R.id.err_text);
                Typeface typeface = Typeface.createFromAsset(fragment.getActivity().getAssets(), "DroidSans.ttf");
                titleView.setTypeface(typeface);
                textView.setTypeface(typeface);
                titleView.setText("NetBanking");
                textView.setText("Please select bank.");
                ((Button) dialog.findViewById(R.id.ok_button)).setOnClickListener(new SelectBankDismissListener(this, dialog));
                dialog.show();
                return;
            }

            // Users already verified skip the OTP step and go straight to payment with these
            // preferences.
            boolean verified = fragment.prefs.getString("user_verified", "").equals("1");
            if (verified) {
                Intent intent = new Intent(fragment.getActivity(), PaymentProcessPage.class);
                fragment.prefsEditor = fragment.prefs.edit();
                // Card fields are blanked so values left from a card payment do not reach the
                // payment page.
                fragment.prefsEditor.putString("category", "2");
                fragment.prefsEditor.putString("subcategory", fragment.selectedBank);
                fragment.prefsEditor.putString("cardNumber", "");
                fragment.prefsEditor.putString("cvv", "");
                fragment.prefsEditor.putString("expiryDate", "");
                fragment.prefsEditor.putString("issueBank", fragment.selectedBank);
                fragment.prefsEditor.putString("coupon_data", fragment.couponData);
                fragment.prefsEditor.commit();
                String walletAmount = fragment.prefs.getString("wallet_amt_enter", "");
                Log.d("AIW", walletAmount);
                fragment.startActivity(intent);
                return;
            }

            // Connectivity is checked only before an OTP is sent, not on the verified path above.
            fragment.connected = Boolean.valueOf(fragment.connectionChecker.isConnected());
            boolean connected = fragment.connected;
            if (!connected) {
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
                ((Button) dialog.findViewById(R.id.ok_button)).setOnClickListener(new NoInternetDismissListener3(this, dialog));
                dialog.show();
                return;
            }

            // Asks for an OTP; the dialog's submit button then continues the flow.
            new OtpSendTask(fragment, fragment.getActivity()).execute(new String[0]);
            Log.d("verified", fragment.prefs.getString("user_verified", ""));
            return;
        }

        // This path has no netbanking or connectivity check.
        fragment.selectedBank = fragment.bankSpinner.getSelectedItem().toString();
        if (fragment.selectedBank.equals("Select bank")) {
            final Dialog dialog = new Dialog(fragment.getActivity());
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.customdialogbox);
            TextView titleView = (TextView) dialog.findViewById(R.id.err_title);
            TextView textView = (TextView) dialog.findViewById(R.id.err_text);
            Typeface typeface = Typeface.createFromAsset(fragment.getActivity().getAssets(), "DroidSans.ttf");
            titleView.setTypeface(typeface);
            textView.setTypeface(typeface);
            titleView.setText("NetBanking");
            textView.setText("Please select bank.");
            ((Button) dialog.findViewById(R.id.ok_button)).setOnClickListener(new SelectBankFallbackDismissListener(this, dialog));
            dialog.show();
            return;
        }

        // Same preference set as the verified branch above; keep the two in step.
        boolean verified = fragment.prefs.getString("user_verified", "").equals("1");
        if (verified) {
            Intent intent = new Intent(fragment.getActivity(), PaymentProcessPage.class);
            fragment.prefsEditor = fragment.prefs.edit();
            fragment.prefsEditor.putString("category", "2");
            fragment.prefsEditor.putString("subcategory", fragment.selectedBank);
            fragment.prefsEditor.putString("cardNumber", "");
            fragment.prefsEditor.putString("cvv", "");
            fragment.prefsEditor.putString("expiryDate", "");
            fragment.prefsEditor.putString("issueBank", fragment.selectedBank);
            fragment.prefsEditor.putString("coupon_data", fragment.couponData);
            fragment.prefsEditor.commit();
            String walletAmount = fragment.prefs.getString("wallet_amt_enter", "");
            Log.d("AIW", walletAmount);
            fragment.startActivity(intent);
            return;
        }

        new OtpSendTask(fragment, fragment.getActivity()).execute(new String[0]);
        Log.d("verified", fragment.prefs.getString("user_verified", ""));
    }
}
