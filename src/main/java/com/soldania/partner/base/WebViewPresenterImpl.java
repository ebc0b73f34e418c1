/*
 * Drives the web screen's image menu through the weakly held view. A hit test on an image shows
 * the menu, and the menu's save or open actions close it before downloading the image or showing
 * the URL.
 */
package com.soldania.partner.base;

import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

public class WebViewPresenterImpl extends WebViewContract.WebViewPresenter {


    @Override
    public void saveImage(FragmentActivity activity, String imageUrl) {
        WebViewContract.WebViewView webView = getView();
        // Each action first returns quietly if the view is detached or has been collected.
        if (webView == null) {
            return;
        }
        if (webView.isImageMenuShowing()) {
            webView.hideImageMenu();
        }
        // Loads the URL as a Bitmap via submit() with no target view, so the listener, which saves
        // it, is where the result is used.
        Glide.with(activity).asBitmap().load(imageUrl).listener(new GlideImageLoadListener(this, activity, imageUrl, webView)).submit();

    }

    @Override
    public void loadUrl(String url) {
        WebViewContract.WebViewView webView = getView();
        if (webView == null) {
            return;
        }

        if (webView.isImageMenuShowing()) {
            webView.hideImageMenu();
        }
        webView.showUrl(url);
    }

    @Override
    public void handleHitTest(WebView.HitTestResult hitTestResult) {
        WebViewContract.WebViewView webView = getView();
        if (webView == null) {
            return;
        }
        if (hitTestResult == null) {
            return;
        }
        int type = hitTestResult.getType();
        // Only IMAGE_TYPE acts; unknown, map, phone, email and any other type leave the view
        // unchanged.
        if (type == WebView.HitTestResult.UNKNOWN_TYPE) {
            //未知类型
        } else if (type == WebView.HitTestResult.GEO_TYPE) {
            //地图类型
        } else if (type == WebView.HitTestResult.PHONE_TYPE) {
            //电话类型
        } else if (type == WebView.HitTestResult.EMAIL_TYPE) {
            //电子邮件类型
        } else if (type == WebView.HitTestResult.IMAGE_TYPE) {
            webView.showImageMenu();
        }
    }

}
