package com.lanlenix;

import android.content.Context;
import android.util.Log;
import android.webkit.JavascriptInterface;

/**
 * Exposed to page JavaScript; it lets the payment page report its result back to the app.
 */
public class PaymentJsBridge {/* JavaScript Interface class */

    Context context;
    final PaymentProcessPage page;

    PaymentJsBridge(final PaymentProcessPage paypageprocess, final Context paycontext) {
        super();
        this.page = paypageprocess;
        this.context = paycontext;
    }
    /* Called from the web page with a status code and message;
     the matching dialog is shown on the UI thread */

    @JavascriptInterface
    public void showToast(String code, String msge) {
        Log.d("msgeToast", code);
        Log.d("msge", msge);

        // JavaScript calls arrive on a background thread, so the dialog work is posted to the page
        // handler.
        page.handler.post(new ToastDialogRunnable(this, code, msge));
    }
}
