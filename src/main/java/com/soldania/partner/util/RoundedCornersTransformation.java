/*
 * A Glide bitmap transformation that redraws an image with rounded corners. Its radius is given in
 * dp and turned into pixels once, using the system display density. transform ignores the
 * requested output size and paints the source through a shader onto an ARGB_8888 bitmap of the
 * same size, taken from Glide's pool when one is free.
 */
package com.soldania.partner.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * 圆角变换<br/>
 * 注意:目标图像从缓存池中复用<br/>
 */
public class RoundedCornersTransformation extends BitmapTransformation {
    private final float cornerRadius;

    public RoundedCornersTransformation() {
        // The default radius is 4 dp, which is 8 px at a density of 2.0.
        this(4);
    }

    /**
     * @param radius in dp
     */
    public RoundedCornersTransformation(int radius) {
        // 将单位dp转化为像素
        float factor = Resources.getSystem().getDisplayMetrics().density;
        cornerRadius = radius * factor;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return toRoundedBitmap(pool, toTransform);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // 类名和圆角半径作为签名,不同半径的结果不共用缓存
        messageDigest.update((getClass().getName() + cornerRadius).getBytes(CHARSET));
    }

    private Bitmap toRoundedBitmap(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        // 此处Canvas在绘制时要求目标位图必须可修改(Mutable)
        Bitmap bitmap = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            // 当无缓存Bitmap可回收时,使用创建新图像
            bitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        // Canvas needs a mutable bitmap; both pool.get and createBitmap return one cleared to
        // transparent, so the corners outside the rounded rectangle stay transparent.
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        // CLAMP tiling over a rectangle the size of the source maps its pixels one to one, so
        // nothing is scaled.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP,
                Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        final RectF rectF = new RectF(0, 0, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
        return bitmap;
    }
}
