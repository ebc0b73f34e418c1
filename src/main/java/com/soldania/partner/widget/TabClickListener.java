/*
 * Switches a tab strip's pager to the tapped tab without animation, unless the strip has an
 * interceptor that claims that position.
 */
package com.soldania.partner.widget;

import android.view.View;

class TabClickListener implements View.OnClickListener {
    final PagerSlidingTabStrip strip;
    final int position;

    TabClickListener(PagerSlidingTabStrip strip, int position) {
        this.strip = strip;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (this.strip.interceptor == null || !this.strip.interceptor.shouldIntercept(this.position)) {
            this.strip.viewPager.setCurrentItem(this.position, false);
        }
    }
}
