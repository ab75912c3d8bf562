/*
 * Shows the payment page's progress dialog while a WebView page loads and hides it once loading
 * finishes; URL handling and errors are left to the WebViewClient defaults.
 */
package com.lanlenix;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class PaymentWebViewClient extends WebViewClient {
    final PaymentProcessPage page;

    public PaymentWebViewClient(final PaymentProcessPage pageRef) {
        super();
        this.page = pageRef;
    }

    @Override
    public void onPageFinished(final WebView view, final String url) {
        // Any exception raised by the dialog calls is printed rather than propagated out of the
        // WebView callback.
        try {
            super.onPageFinished(view, url);
            this.page.progressDialog.dismiss();
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
        try {
            super.onPageStarted(view, url, favicon);
            // The dialog is made non-cancellable before it is shown, so neither the back key nor
            // an outside tap can close it while a page loads.
            this.page.progressDialog.setCanceledOnTouchOutside(false);
            this.page.progressDialog.setCancelable(false);
            this.page.progressDialog.show();
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReceivedError(final WebView view, final int errorCode, final String description, final String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, String url) {
        // Starts as true, so if the super call throws, the WebView is told the host handled the
        // URL and does not load it itself.
        boolean result = true;
        try {
            result = super.shouldOverrideUrlLoading(view, url);
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
