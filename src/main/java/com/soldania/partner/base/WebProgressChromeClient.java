/*
 * Mirrors WebView load progress, from 0 to 100, onto the activity's pvWeb bar.
 */
package com.soldania.partner.base;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebProgressChromeClient extends WebChromeClient {
    final BaseWebViewLoadMvpActivity activity;

    WebProgressChromeClient(BaseWebViewLoadMvpActivity hostActivity) {
        activity = hostActivity;
    }

    /**
     * 加载完成时隐藏进度条，否则显示并更新进度
     */
    @Override
    public void onProgressChanged(WebView view, int progress) {
        // Example: a progress of 40 shows the bar at 40; 100 hides it until the next load reports
        // a lower value.
        if (progress == 100) {
            activity.pvWeb.setVisibility(View.GONE);
        } else {
            activity.pvWeb.setVisibility(View.VISIBLE);
            activity.pvWeb.setProgress(progress);
        }
    }
}
