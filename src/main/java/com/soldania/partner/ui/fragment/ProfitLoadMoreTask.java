/*
 * Runs after the load-more delay and ends the layout's load-more state. It compares the fragment's
 * currentPage with pageSize at run time to choose between more data and no more data.
 */
package com.soldania.partner.ui.fragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

class ProfitLoadMoreTask implements Runnable {
    final ProfitLoadMoreListener listener;
    final RefreshLayout refreshLayout;

    ProfitLoadMoreTask(ProfitLoadMoreListener listener, RefreshLayout refreshLayout) {
        this.listener = listener;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void run() {
        //这个方法是告诉refreshLayout是否加载完成
        if (listener.fragment.currentPage < listener.fragment.pageSize) {
            refreshLayout.finishLoadMore();
        } else {
            // Once currentPage reaches pageSize, the layout stops offering further pull-up loads.
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }
}
