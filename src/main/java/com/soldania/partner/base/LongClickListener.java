/*
 * Runs the WebView's hit test on a long press, stores the result's extra in the activity and
 * passes the result to the presenter.
 */
package com.soldania.partner.base;

import android.view.View;
import android.webkit.WebView;

/**
 * A long press on the page: the pressed image's address is kept for the image menu, and the
 * presenter decides whether to show the menu.
 */
class LongClickListener implements View.OnLongClickListener {
    final BaseWebViewLoadMvpActivity<?> activity;

    LongClickListener(BaseWebViewLoadMvpActivity hostActivity) {
        activity = hostActivity;
    }

    @Override
    public boolean onLongClick(View v) {
        WebView.HitTestResult result = activity.nswvDetailContent.getHitTestResult();
        // With no hit result, returning false lets the default long-press handling run.
        if (result == null) {
            return false;
        }
        // Set for every hit type, not only images, so pageUrl always holds the extra of the latest
        // press.
        activity.pageUrl = result.getExtra();
        activity.presenter.handleHitTest(result);
        // Only an image hit consumes the press; links and text keep the WebView's own long-press
        // behaviour.
        return result.getType() == WebView.HitTestResult.IMAGE_TYPE;
    }
}
