/*
 * Ends the load-more animation after the delay, checking whichever tab is active. When
 * finishTabSelected is true it compares finishPage with finishPageSize, and otherwise
 * transformPage with transformPageSize. Reaching the limit switches the layout to no more data, so
 * further pull-ups stop.
 */
package com.soldania.partner.ui.fragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

class ReferralLoadMoreTask implements Runnable {
    final ReferralRefreshLoadMoreListener listener;
    final RefreshLayout refreshLayout;

    ReferralLoadMoreTask(ReferralRefreshLoadMoreListener listener, RefreshLayout refreshLayout) {
        this.listener = listener;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void run() {
        //这个方法是告诉refreshLayout是否加载完成
        if (listener.fragment.finishTabSelected) {
            // Example: finishPage 2 with finishPageSize 5 keeps load-more open, while 5 of 5
            // closes it.
            if (listener.fragment.finishPage < listener.fragment.finishPageSize) {
                refreshLayout.finishLoadMore();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            if (listener.fragment.transformPage < listener.fragment.transformPageSize) {
                refreshLayout.finishLoadMore();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }
}
