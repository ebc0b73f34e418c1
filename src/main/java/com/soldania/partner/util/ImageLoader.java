/*
 * A lazily created shared instance that starts Glide loads into an ImageView, with each request
 * bound to the lifecycle of the given Context. It loads images or GIFs from a Uri decoded at a
 * forced size, GIFs from a URL, and bitmaps from a URL with a drawable shown while loading and on
 * failure.
 */
package com.soldania.partner.util;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class ImageLoader {
    private static ImageLoader instance;

    public static ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    public void loadResized(Context context, int width, int height, ImageView target, Uri uri) {
        // override fixes the decode size at width by height, and dontTransform skips Glide's
        // default scaling to fit the view.
        Glide.with(context)
                .load(uri).apply(new RequestOptions()
                .override(width, height)
                .priority(Priority.HIGH)
                .dontTransform())
                .into(target);
    }

    public void loadBitmapWithPlaceholder(Context context, String url, @DrawableRes int resId, ImageView target) {
        // DATA caches only the original downloaded data on disk; the same drawable serves as both
        // placeholder and error image, and dontAnimate removes the fade-in.
        Glide.with(context).asBitmap().load(url).apply(new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(resId)
                .error(resId)
                .dontAnimate()).into(target);
    }

    public void loadGif(Context context, String url, ImageView target) {
        Glide.with(context)
                .asGif().load(url)
                .apply(new RequestOptions().priority(Priority.HIGH).dontTransform())
                .into(target);
    }

    public void loadGifResized(Context context, int width, int height, ImageView target, Uri uri) {
        Glide.with(context)
                .asGif().load(uri)
                .apply(new RequestOptions().override(width, height)
                        .priority(Priority.HIGH).dontTransform()).into(target);
    }
}
