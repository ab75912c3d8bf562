/*
 * Closes the terms dialog, and starts a WalletPaymentTask2 for the owner when the promo is a
 * recharge whose granted amount covers the entered recharge amount.
 */
package com.lanlenix;

import android.app.Dialog;
import android.view.View;

//anonymous listener for recharge promo confirm dialog
class PromoRechargeConfirmListener implements View.OnClickListener {
    final PromoCodeCheckTask owner;
    final Dialog dialog;

    PromoRechargeConfirmListener(final PromoCodeCheckTask ownerRef, final Dialog dialogRef) {
        this.owner = ownerRef;
        this.dialog = dialogRef;
    }

    @Override
    public void onClick(final View v) {
        this.dialog.dismiss();
        if (this.owner.promoType.equals("recharge")) {
            // Both amounts are parsed as ints. For example, an entered 50 with a granted 100
            // starts the payment, while 150 does not.
            if (Integer.parseInt(this.owner.options.rechargeAmount) <= Integer.parseInt(this.owner.rechargeAmount)) {
                new WalletPaymentTask2(this.owner.options, this.owner.options).execute(new String[0]);
            }
        }
    }
}
