/*
 * Runnable posted after a ranking refresh that closes the refresh header.
 */
package com.soldania.partner.ui.acts.referral;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

class RankingRefreshTask implements Runnable {
    final RankingRefreshLoadMoreListener listener;
    final RefreshLayout layout;

    RankingRefreshTask(RankingRefreshLoadMoreListener listener, RefreshLayout layout) {
        this.listener = listener;
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.finishRefresh();
        // This clears any no-more-data state set by RankingLoadMoreTask, so load-more works again
        // after a refresh.
        layout.resetNoMoreData();
    }
}
