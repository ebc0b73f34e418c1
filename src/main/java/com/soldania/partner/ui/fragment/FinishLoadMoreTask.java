/*
 * Runnable posted after a load-more gesture that ends the layout's load-more state, picking a
 * normal or a no-more-data finish from the fragment's paging fields.
 */
package com.soldania.partner.ui.fragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

class FinishLoadMoreTask implements Runnable {
    final RefreshLoadMoreListener owner;
    final RefreshLayout layout;

    FinishLoadMoreTask(RefreshLoadMoreListener owner, RefreshLayout layout) {
        this.owner = owner;
        this.layout = layout;
    }

    @Override
    public void run() {
        // once the last page is reached, no further load-more is offered
        if (owner.fragment.currentPage < owner.fragment.pageSize) {
            layout.finishLoadMore();
        } else {
            // This stays in effect until resetNoMoreData, which FinishRefreshTask calls.
            layout.finishLoadMoreWithNoMoreData();
        }
    }
}
