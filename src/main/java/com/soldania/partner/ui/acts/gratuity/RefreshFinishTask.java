/*
 * Runs after a refresh gesture to close the refresh indicator.
 */
package com.soldania.partner.ui.acts.gratuity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

class RefreshFinishTask implements Runnable {
    final RefreshLoadMoreListener listener;
    final RefreshLayout layout;

    RefreshFinishTask(RefreshLoadMoreListener listener, RefreshLayout layout){
        this.listener = listener;
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.finishRefresh();
        // Clears the no-more-data state set by LoadMoreTask, so load-more can fire again after a
        // refresh.
        layout.resetNoMoreData();
    }
}
