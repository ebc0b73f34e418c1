/*
 * Glide callback for the image save flow. Once the bitmap for imageUrl is decoded, it is handed to
 * ImageSaver, and an ImageSaveResultListener reports the result back through viewCallback.
 */
package com.soldania.partner.base;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.soldania.partner.util.ImageSaver;

class GlideImageLoadListener implements RequestListener<Bitmap> {
    final WebViewPresenterImpl presenter;
    final FragmentActivity activity;
    final String imageUrl;
    final WebViewContract.WebViewView viewCallback;

    GlideImageLoadListener(WebViewPresenterImpl hostPresenter, FragmentActivity mActivity, String url, WebViewContract.WebViewView webView) {
        presenter = hostPresenter;
        activity = mActivity;
        imageUrl = url;
        viewCallback = webView;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        // Returning false lets Glide go on to notify the target; no message is shown to the user
        // on failure.
        return false;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        // This listener is passed along so the save callback can reach viewCallback. Returning
        // false lets Glide still deliver the bitmap to the target.
        ImageSaver.saveBitmap(activity, imageUrl, resource, new ImageSaveResultListener(GlideImageLoadListener.this));
        return false;
    }
}
