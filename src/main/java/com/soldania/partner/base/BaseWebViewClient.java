/*
 * Keeps navigation inside the host activity's WebView. After each page finishes, it hooks every
 * image so a tap reports its src to the page's imagelistner object, then sets the toolbar title
 * from the activity's getUrl().
 */
package com.soldania.partner.base;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class BaseWebViewClient extends WebViewClient {
    final BaseWebViewLoadMvpActivity activity;

    BaseWebViewClient(BaseWebViewLoadMvpActivity hostActivity) {
        activity = hostActivity;
    }

    /**
     * 网页加载完成回调
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        // JavaScript is switched on at both page start and finish so the injected image script can
        // run.
        view.getSettings().setJavaScriptEnabled(true);
        super.onPageFinished(view, url);
        // html加载完成之后，添加监听图片的点击js函数
        injectImageClickScript(view);
        activity.toolbar.setTitle(activity.getUrl());
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        view.getSettings().setJavaScriptEnabled(true);
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loads each link in this same WebView and returns true to mark the URL as handled here.
        view.loadUrl(url);
        return true;
    }


    /**
     * 为所有图片加入js 的onclick获取图片url 监听事件，注意:是所有图片操作
     */
    protected void injectImageClickScript(WebView view) {
        // Only img elements present when the page finishes get the handler; images added later are
        // not hooked.
        view.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\"); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{    objs[i].onclick=function()      " +
                "{          window.imagelistner.openImage(this.src);      }  }" +
                "})()");
    }

}
