/*
 * Handles pull-down refresh on the profit screen. It sets isRefreshing, reloads the staff list and
 * the first page of 20 profits with the indicator shown, then posts ProfitRefreshTask to end the
 * animation 1.5 seconds later.
 */
package com.soldania.partner.ui.fragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class ProfitRefreshListener implements OnRefreshListener {
    final ProfitFragment fragment;

    ProfitRefreshListener(ProfitFragment profitFragment) {
        fragment = profitFragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        fragment.isRefreshing = true;
        fragment.presenter.loadStaffs();
        fragment.presenter.loadProfits(1, 20, true);
        refreshLayout.getLayout().postDelayed(new ProfitRefreshTask(this, refreshLayout), 1500);
    }
}
