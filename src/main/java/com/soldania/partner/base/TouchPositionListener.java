/*
 * Records where the WebView was last touched, storing it in the activity's popupX and popupY.
 */
package com.soldania.partner.base;

import android.view.MotionEvent;
import android.view.View;

class TouchPositionListener implements View.OnTouchListener {
    final BaseWebViewLoadMvpActivity activity;

    TouchPositionListener(BaseWebViewLoadMvpActivity hostActivity) {
        activity = hostActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.popupX = (int) event.getX();
        activity.popupY = (int) event.getY();
        // Returning false leaves the touch to the WebView, so scrolling and taps still work.
        return false;
    }
}
