/*
 * Tracks whether the current main-frame load failed. onPageStarted resets the flag,
 * onReceivedError sets it and shows the error state, and onPageFinished shows the content only
 * when no error came.
 */
package com.soldania.partner.ui.acts.about;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.soldania.partner.widget.LoadingLayout;

/**
 * Ends the agreement page's loading state: the page shows once it has loaded, and a failed load
 * shows the error with its retry button instead.
 */
class SoapWebViewClient extends WebViewClient {
    final SoapActivity activity;
    private boolean failed;

    SoapWebViewClient(SoapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Reset on each load, so a retry after an error can reach the content state.
        failed = false;
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Errors of sub-resources such as images or scripts are ignored; only the main document
        // decides.
        if (request.isForMainFrame()) {
            failed = true;
            activity.mLoad.setStatus(LoadingLayout.STATUS_ERROR);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // WebView calls onPageFinished even after a failed load, so without the flag the content
        // view would cover the error.
        if (!failed) {
            activity.mLoad.setStatus(LoadingLayout.STATUS_CONTENT);
        }
    }
}
