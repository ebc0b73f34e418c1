/*
 * A grid layout manager that refuses vertical scrolling, so the RecyclerView never scrolls itself
 * and vertical drags go to an enclosing scroller.
 */
package com.soldania.partner.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * A grid inside a scrolling page: it does not scroll by itself, the page does.
 */
public class CustomGridLayoutManager extends GridLayoutManager {

    public CustomGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
