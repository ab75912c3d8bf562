/*
 * Runs the same exit steps as ExitPaymentDialogListener, but without the builder or a try block,
 * so an exception from any step leaves onClick uncaught.
 */
package com.lanlenix;

import android.content.DialogInterface;
import android.content.Intent;

import com.lanlenix.ui.activity.MainActivity;

class ExitToMainListener implements DialogInterface.OnClickListener {

    final PaymentProcessPage page;

    ExitToMainListener(final PaymentProcessPage paypageprocess) {
        super();
        this.page = paypageprocess;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        page.webView.removeAllViews();
        page.webView.destroy();

        // commit writes synchronously, so the flag is stored before finish runs.
        page.editor = page.prefs.edit(); // get preference editor
        page.editor.putString("showMainFrag", "0");
        page.editor.commit(); // save changes

        page.finish();
        Intent intent = new Intent(page.getApplicationContext(), MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        page.startActivity(intent);
    }
}
