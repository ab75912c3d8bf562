/*
 * Dialog click listener that leaves the payment page: it tears down the page's WebView, stores "0"
 * under showMainFrag in the page's preferences, finishes the page and starts MainActivity with
 * FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.lanlenix;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.lanlenix.ui.activity.MainActivity;

class ExitPaymentDialogListener implements DialogInterface.OnClickListener {

    final PaymentProcessPage page;
    final AlertDialog.Builder builder;

    ExitPaymentDialogListener(final PaymentProcessPage paypageprocess, final AlertDialog.Builder ab) {
        super();
        this.page = paypageprocess;
        this.builder = ab;
    }

    @Override
    public void onClick(DialogInterface d, int i) {
        // Any exception is only printed, and every step after the failing one is skipped, so the
        // page can stay open.
        try {
            builder.create().dismiss();
            page.webView.removeAllViews();
            page.webView.destroy();

            page.editor = page.prefs.edit(); // get preference editor
            page.editor.putString("showMainFrag", "0");
            page.editor.commit(); // save changes

            page.finish();
            Intent intent = new Intent(page.getApplicationContext(), MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            page.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
