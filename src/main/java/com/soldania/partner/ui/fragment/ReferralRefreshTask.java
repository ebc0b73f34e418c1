/*
 * Ends the pull-down animation 1.5 seconds after a referral refresh and calls resetNoMoreData, so
 * load-more is offered again after a list had reached its last page.
 */
package com.soldania.partner.ui.fragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

class ReferralRefreshTask implements Runnable {
    final ReferralRefreshLoadMoreListener listener;
    final RefreshLayout refreshLayout;

    ReferralRefreshTask(ReferralRefreshLoadMoreListener listener, RefreshLayout refreshLayout) {
        this.listener = listener;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void run() {
        refreshLayout.finishRefresh();
        refreshLayout.resetNoMoreData();
    }
}
