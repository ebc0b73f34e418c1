/*
 * Builds a centered dialog with no title, whose content is inflated from a layout resource and
 * sized as a fraction of the display. The five-argument constructor stores the layout and ratios
 * and inflates the view, then calls adjustWindow. adjustWindow works out the width and height,
 * adds the view at that size and fetches the input method manager that HideKeyboardListener later
 * uses. Subclasses supply initViews, initData and bindListeners.
 */
package com.soldania.partner.base;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

public abstract class BaseDialog extends Dialog {

    protected View contentView;

    protected double widthRatio;

    protected double heightRatio;

    protected Context context;

    protected InputMethodManager inputMethodManager;

    protected int layoutRes;

    /**
     * Only sets the superclass context. Nothing is inflated and none of this class's fields are
     * set, so adjustWindow and HideKeyboardListener need the longer constructor.
     */
    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int themeResId, int layoutRes, double widthRatio, double heightRatio) {
        super(context, themeResId);
        // Must run before adjustWindow adds content, because a window feature cannot be requested
        // after content has been added.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.context = context;
        this.layoutRes = layoutRes;
        this.widthRatio = widthRatio;
        this.heightRatio = heightRatio;
        contentView = LayoutInflater.from(context).inflate(layoutRes, null);
        adjustWindow();
    }

    protected void adjustWindow() {
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        Window window = this.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        try {
            WindowManager wm = (WindowManager) this.getContext().getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay(); // 获取屏幕宽、高用
            // A ratio of -1 selects WRAP_CONTENT; any other ratio scales the display size. For
            // example, a width of 1080 with ratio 0.8 gives 864 pixels.
            if (heightRatio == -1) {
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            } else {
                layoutParams.height = (int) (display.getHeight() * heightRatio);
            }
            if (widthRatio == -1) {
                layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            } else {
                layoutParams.width = (int) (display.getWidth() * widthRatio);
            }
        } catch (Exception ignore) {
        }
        // If the display lookup threw, the sizes are whatever the window attributes already held.
        this.addContentView(contentView, new ViewGroup.LayoutParams(layoutParams.width, layoutParams.height));
    }

    protected abstract void initViews();

    protected abstract void initData();

    protected abstract void bindListeners();

    protected class HideKeyboardListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}
