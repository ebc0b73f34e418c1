/*
 * Pairs the web screen's view and presenter types. The presenter is a BasePresenter over
 * WebViewView, so its image and URL actions reach the screen through getView().
 */
package com.soldania.partner.base;

import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

public interface WebViewContract {
    interface WebViewView extends BaseView {
        void showImageMenu();

        void showUrl(String url);

        void hideImageMenu();

        boolean isImageMenuShowing();
    }

    abstract class WebViewPresenter extends BasePresenter<WebViewView> {
        public abstract void saveImage(FragmentActivity activity, String imageUrl);

        public abstract void loadUrl(String url);

        public abstract void handleHitTest(WebView.HitTestResult hitTestResult);
    }
}
