/*
 * On each layout pass, scrolls a view so the focused field sits above the soft keyboard, and
 * scrolls back to the top once the keyboard is gone.
 */
package com.soldania.partner.base;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.soldania.partner.app.App;

class KeyboardScrollListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final BaseActivity activity;

    final View scrollView;
    final View focusedView;


    KeyboardScrollListener(BaseActivity activity, View scrollView, View focusedView) {
        this.activity = activity;
        this.scrollView = scrollView;
        this.focusedView = focusedView;
    }

    @Override
    public void onGlobalLayout() {
        Rect outRect = new Rect();
        scrollView.getWindowVisibleDisplayFrame(outRect);
        // The keyboard counts as open when more than a quarter of the screen height is hidden.
        // With a screen of 2000 and a visible bottom of 1200, 800 is hidden, which is over 500; a
        // field ending at 1300 then scrolls by 100.
        if (App.screenHeight - outRect.bottom > App.screenHeight / 4) {
            int[] location = new int[2];
            focusedView.getLocationInWindow(location);
            int scrollHeight = (location[1] + focusedView.getHeight()) - outRect.bottom;
            if (scrollHeight > 0) {
                scrollView.scrollTo(0, scrollHeight);
            }
        } else {
            scrollView.scrollTo(0, 0);
        }
    }
}
