/*
 * Handles the promo apply button. An empty promo field brings up a "Promocode" error dialog.
 * Otherwise it checks connectivity, and either stores the code on the owner and starts a
 * PromoCodeCheckTask, or shows a no-internet dialog. Both dialogs use the customdialogbox layout
 * and the DroidSans asset font, and their button only closes the dialog.
 */
package com.lanlenix;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

//anonymous listener for Payment_Options promo apply button
class PromoCodeApplyListener implements View.OnClickListener {
    final Payment_Options owner;

    PromoCodeApplyListener(final Payment_Options ownerRef) {
        this.owner = ownerRef;
    }

    @Override
    public void onClick(final View v) {
        // Only the exact empty string counts as empty, so a field holding only spaces goes on to
        // the network check.
        if (this.owner.promoField.getText().toString().equals("")) {
            final Dialog dialog = new Dialog(this.owner);
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.customdialogbox);
            final TextView headerView = (TextView) dialog.findViewById(R.id.err_title);
            final TextView messageView = (TextView) dialog.findViewById(R.id.err_text);
            final Typeface typeface = Typeface.createFromAsset(this.owner.getAssets(), "DroidSans.ttf");
            headerView.setTypeface(typeface);
            messageView.setTypeface(typeface);
            headerView.setText("Promocode");
            messageView.setText("Please enter promocode.");
            final Button okButton = (Button) dialog.findViewById(R.id.ok_button);
            okButton.setOnClickListener(new PromoErrorDismissListener(this, dialog));
            dialog.show();
        } else {
            // The result is also kept on the owner in its connected field, not just used for this
            // branch.
            this.owner.connected = this.owner.networkChecker.isOnline();
            if (this.owner.connected) {
                // The code must be stored on the owner before the task starts, because the task
                // reads options.promoCode when it builds its request.
                this.owner.promoCode = this.owner.promoField.getText().toString();
                // The owner is passed twice: once as the Payment_Options that supplies data, and
                // once as the Activity that hosts the task's progress dialog.
                new PromoCodeCheckTask(this.owner, this.owner).execute(new String[0]);
            } else {
                final Dialog dialog = new Dialog(this.owner);
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.customdialogbox);
                final TextView headerView = (TextView) dialog.findViewById(R.id.err_title);
                final TextView messageView = (TextView) dialog.findViewById(R.id.err_text);
                final Typeface typeface = Typeface.createFromAsset(this.owner.getAssets(), "DroidSans.ttf");
                headerView.setTypeface(typeface);
                messageView.setTypeface(typeface);
                headerView.setText(this.owner.getResources().getString(R.string.nointernet));
                messageView.setText(this.owner.getResources().getString(R.string.nointernettxt));
                final Button okButton = (Button) dialog.findViewById(R.id.ok_button);
                okButton.setOnClickListener(new PromoNoInternetDismissListener(this, dialog));
                dialog.show();
            }
        }
    }
}
