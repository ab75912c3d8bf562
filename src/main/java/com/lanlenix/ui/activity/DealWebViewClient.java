package com.lanlenix.ui.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps deal links inside the web view and notifies the activity when a page has loaded.
 */
class DealWebViewClient extends WebViewClient {
    final DealWebviewActivity activity;

    DealWebViewClient(DealWebviewActivity activity) {
        super();
        this.activity = activity;
    }

    public void onPageFinished(WebView webview, String s)
    {
        super.onPageFinished(webview, s);
        activity.onPageLoaded();
    }

    /**
     * Loads every link in the same web view. Returning false also lets the WebView handle the URL
     * itself.
     */
    public boolean shouldOverrideUrlLoading(WebView webview, String s)
    {
        webview.loadUrl(s);
        return false;
    }
}
