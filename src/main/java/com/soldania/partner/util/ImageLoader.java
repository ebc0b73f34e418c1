package com.soldania.partner.util;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.d_2;

public class ImageLoader {
    private static ImageLoader instance;

    /**
     * Created lazily on first call. The loader has no fields, so any instance behaves the same.
     */
    public static ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    public void loadResized(Context context, int width, int height, ImageView target, Uri uri) {
        d_2.c(context)
                .a(uri).a(new com.bumptech.glide.f.h()
                .a(width, height)
                .a(com.bumptech.glide.j.HIGH)
                .h())
                .a(target);
    }

    public void loadBitmapWithPlaceholder(Context context, String url, @DrawableRes int resId, ImageView target) {
        // The same resId is passed to two separate options. Each call starts a new request bound
        // to the given context.
        d_2.c(context).b().load(url).a(new com.bumptech.glide.f.h()
                .a(com.bumptech.glide.load.b.s.c)
                .b(resId)
                .e(resId)
                .b()).a(target);
    }

    public void loadGif(Context context, String url, ImageView target) {
        d_2.c(context)
                .e().load(url)
                .a(new com.bumptech.glide.f.h().a(com.bumptech.glide.j.HIGH).h())
                .a(target);
    }

    /**
     * Like loadGif, but loads from a Uri and passes width and height into the options.
     */
    public void loadGifResized(Context context, int width, int height, ImageView target, Uri uri) {
        d_2.c(context)
                .e().a(uri)
                .a(new com.bumptech.glide.f.h().a(width, height)
                        .a(com.bumptech.glide.j.HIGH).h()).a(target);
    }
}
