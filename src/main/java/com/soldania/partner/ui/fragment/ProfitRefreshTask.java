/*
 * Ends the pull-down animation after the refresh delay and calls resetNoMoreData, so a list that
 * had hit its last page can load more again after the reload.
 */
package com.soldania.partner.ui.fragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

class ProfitRefreshTask implements Runnable {
    final ProfitRefreshListener listener;
    final RefreshLayout refreshLayout;

    ProfitRefreshTask(ProfitRefreshListener listener, RefreshLayout refreshLayout) {
        this.listener = listener;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void run() {
        refreshLayout.finishRefresh();
        refreshLayout.resetNoMoreData();
    }
}
