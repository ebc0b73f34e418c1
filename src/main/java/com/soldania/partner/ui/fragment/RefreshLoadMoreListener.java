/*
 * Drives GratuityFragment's pull-to-refresh and load-more gestures: each one sets the fragment's
 * refreshing flag, starts a load, and posts a task that ends the gesture 1500 ms later.
 */
package com.soldania.partner.ui.fragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

class RefreshLoadMoreListener implements OnRefreshLoadMoreListener {
    final GratuityFragment fragment;

    RefreshLoadMoreListener(GratuityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(RefreshLayout layout) {
        fragment.refreshing = false;
        if (fragment.currentPage < fragment.pageSize) {
            // request the next ranking page, 20 entries per page
            fragment.presenter.loadRanking(false, fragment.currentPage + 1, 20, fragment.queryStartTime, fragment.queryEndTime);
        }
        // Posted even when no page was requested, so the gesture always ends. The task reads
        // currentPage when it runs; for example, currentPage 3 with pageSize 3 gives the
        // no-more-data finish.
        layout.getLayout().postDelayed(new FinishLoadMoreTask(this, layout), 1500);
    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        fragment.refreshing = true;
        fragment.loadData(false);
        layout.getLayout().postDelayed(new FinishRefreshTask(this, layout), 1500);
    }
}
