/*
 * Static shortcuts that read strings, arrays, dimensions, colours, drawables and colour state
 * lists from the application's Resources, and that inflate layouts, all through
 * App.getAppContext(). That context must exist before any call, and an unknown id throws
 * Resources.NotFoundException.
 */
package com.soldania.partner.util;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.soldania.partner.app.App;

public class ResUtils {

    public static String getString(int id) {
        return App.getAppContext().getResources().getString(id);
    }

    public static String[] getStringArray(int id) {
        return App.getAppContext().getResources().getStringArray(id);
    }

    public static int getDimensionPixelSize(int id) {
        return App.getAppContext().getResources().getDimensionPixelSize(id);
    }

    /**
     * Uses the single-argument Resources overloads, which resolve the value without any theme.
     */
    public static int getColor(int id) {
        return App.getAppContext().getResources().getColor(id);
    }

    public static Drawable getDrawable(int id) {
        return App.getAppContext().getResources().getDrawable(id);
    }

    public static ColorStateList getColorStateList(int id) {
        return App.getAppContext().getResources().getColorStateList(id);
    }

    /**
     * With a null parent, layout_ attributes on the layout's root are not applied to the returned
     * view.
     */
    public static View inflateView(int resId) {
        return View.inflate(App.getAppContext(), resId, null);
    }
}
