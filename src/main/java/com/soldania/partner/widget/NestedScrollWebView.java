/*
 * Only the inflation constructor exists, so the view is created from a layout and cannot be built
 * in code from a Context alone.
 */
package com.soldania.partner.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The WebView of activity_base_webview, inflated from its layout.
 */
public class NestedScrollWebView extends WebView {

    public NestedScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
