/*
 * Runnable posted after a pull-to-refresh that ends the refresh state.
 */
package com.soldania.partner.ui.fragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

class FinishRefreshTask implements Runnable {
    final RefreshLoadMoreListener owner;
    final RefreshLayout layout;

    FinishRefreshTask(RefreshLoadMoreListener owner, RefreshLayout layout) {
        this.owner = owner;
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.finishRefresh();
        // Undoes any no-more-data finish from FinishLoadMoreTask, so load-more is offered again
        // after a refresh.
        layout.resetNoMoreData();
    }
}
