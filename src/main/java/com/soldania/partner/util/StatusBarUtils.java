/*
 * Styles the status bar and makes room for it: setTransparent lets content draw under the bar, and
 * fitTitleBar then pushes a title bar's content below the bar by the bar's height. initStatusBar,
 * setToolbarPadding and fitToolbar only forward to these two. Colour and icon changes are applied
 * only on versions that support them and are skipped silently elsewhere.
 */
package com.soldania.partner.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.soldania.partner.R;

/**
 * Status bar styling. A screen drawn under a transparent or translucent bar pads its title bar by
 * the bar's height.
 */
public class StatusBarUtils {

    public static void setStatusBarColor(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // Drawing system bar backgrounds must be on before the status bar colour takes effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(activity, R.color.white));
        }
    }

    /**
     * Dark icons on the light bar.
     */
    public static void setStatusBarLightMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            // OR-ing keeps the flags already set on the decor view.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Content is drawn under a fully transparent bar.
     */
    public static void setTransparent(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // This value replaces earlier system UI flags instead of adding to them; the layout
            // flags let content start at the very top of the screen.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
        }
    }

    /**
     * Content is drawn under a translucent bar.
     */
    public static void setTranslucent(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    public static void initStatusBar(Activity activity) {
        setTransparent(activity);
    }

    public static void setToolbarPadding(Activity activity, Toolbar toolbar) {
        fitTitleBar(activity, toolbar);
    }

    public static void fitToolbar(Activity activity, Toolbar toolbar) {
        fitTitleBar(activity, toolbar);
    }

    /**
     * Grows the title bar by the status bar's height and moves its content below the bar.
     */
    public static void fitTitleBar(Activity activity, View titleBar) {
        int statusBarHeight = getStatusBarHeight(activity);
        ViewGroup.LayoutParams params = titleBar.getLayoutParams();
        // Only a fixed height grows; match_parent and wrap_content are negative values, so for
        // them only the top padding changes. Example: a 144 px bar with a 72 px status bar becomes
        // 216 px and gets 72 px more top padding.
        if (params != null && params.height > 0) {
            params.height += statusBarHeight;
            titleBar.setLayoutParams(params);
        }
        // Each call adds the height again, so a second call on the same view pads it twice.
        titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + statusBarHeight,
                titleBar.getPaddingRight(), titleBar.getPaddingBottom());
    }

    private static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // A missing resource yields 0, so the title bar stays as it was.
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
