package com.lanlenix;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Resends the OTP when online, otherwise shows a no-connection dialog. It does not reset the
 * submit button.
 */
class ResendOtpClickListener implements View.OnClickListener {
    final NetbankingFragment fragment;

    ResendOtpClickListener(NetbankingFragment netbankingFragment) {
        fragment = netbankingFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.connected = Boolean.valueOf(fragment.connectionChecker.isConnected());
        boolean connected = fragment.connected;
        if (connected) {
            // A new task object each time; a task cannot be executed twice.
            new OtpSendTask(fragment, fragment.getActivity()).execute(new String[0]);
            return;
        }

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
        ((Button) dialog.findViewById(R.id.ok_button)).setOnClickListener(new ResendNoInternetDismissListener2(this, dialog));
        dialog.show();
    }
}
