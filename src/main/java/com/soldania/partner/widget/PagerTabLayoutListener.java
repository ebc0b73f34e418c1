/*
 * A one-shot layout listener that, after the tab strip is laid out, syncs the strip's current
 * position to the pager and scrolls that tab into view.
 */
package com.soldania.partner.widget;

import android.view.ViewTreeObserver;

class PagerTabLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final PagerSlidingTabStrip strip;

    PagerTabLayoutListener(PagerSlidingTabStrip pagerSlidingTabStrip) {
        this.strip = pagerSlidingTabStrip;
    }

    @Override
    public void onGlobalLayout() {
        // It is removed first so the scroll runs only once.
        this.strip.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        this.strip.currentPosition = this.strip.viewPager.getCurrentItem();
        this.strip.scrollToChild(this.strip.currentPosition, 0);
    }
}
