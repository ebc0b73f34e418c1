/*
 * Handles the pull-up gesture on the profit list. It requests the next page of 20 without a
 * loading indicator unless the last page is reached, then posts ProfitLoadMoreTask to end the
 * load-more animation 1.5 seconds later.
 */
package com.soldania.partner.ui.fragment;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

class ProfitLoadMoreListener implements OnLoadMoreListener {
    final ProfitFragment fragment;

    ProfitLoadMoreListener(ProfitFragment profitFragment) {
        fragment = profitFragment;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        fragment.isRefreshing = false;
        // Example: with currentPage 3 and pageSize 3 no request is sent, but the task still runs
        // and reports no more data.
        if (fragment.currentPage < fragment.pageSize) {
            fragment.presenter.loadProfits(fragment.currentPage + 1, 20, false);
        }
        refreshLayout.getLayout().postDelayed(new ProfitLoadMoreTask(this, refreshLayout), 1500);


    }
}
