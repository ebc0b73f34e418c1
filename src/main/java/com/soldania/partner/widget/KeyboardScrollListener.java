/*
 * Scrolls a dialog's root view on every layout pass so that an anchor view stays above the soft
 * keyboard, and scrolls back to the top once the keyboard is gone.
 */
package com.soldania.partner.widget;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.soldania.partner.app.App;

class KeyboardScrollListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final SignRewardPwdDialog dialog;
    final View rootView;
    final View anchorView;

    KeyboardScrollListener(SignRewardPwdDialog dialog, View rootView, View anchorView) {
        this.dialog = dialog;
        this.rootView = rootView;
        this.anchorView = anchorView;
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        this.rootView.getWindowVisibleDisplayFrame(rect);
        // keyboard considered shown when it covers more than a quarter of the screen
        if (App.screenHeight - rect.bottom > App.screenHeight / 4) {
            int[] location = new int[2];
            this.anchorView.getLocationInWindow(location);
            // This is how far the anchor's bottom edge reaches past the visible frame. With
            // screenHeight 2000, rect.bottom 1200, anchor top 1100 and height 200, the root
            // scrolls by 100.
            int scrollHeight = (location[1] + this.anchorView.getHeight()) - rect.bottom;
            if (scrollHeight > 0) {
                this.rootView.scrollTo(0, scrollHeight);
                return;
            }
            return;
        }
        this.rootView.scrollTo(0, 0);
    }
}
