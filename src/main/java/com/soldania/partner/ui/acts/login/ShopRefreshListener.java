/*
 * Links SmartRefreshLayout gestures to the shop picker. A refresh reloads shops through the
 * activity's presenter. Each gesture posts a runnable that finishes the layout's animation after a
 * fixed delay.
 */
package com.soldania.partner.ui.acts.login;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

class ShopRefreshListener implements OnRefreshLoadMoreListener {

    final SelectShopActivity activity;

    ShopRefreshListener(SelectShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        refreshLayout.getLayout().postDelayed(new LoadMoreFinishRunnable(this, refreshLayout), 1000);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        activity.presenter.loadShops();
        // The header closes after 2000 ms whether or not the request has returned; load-more
        // closes after 1000 ms.
        refreshLayout.getLayout().postDelayed(new RefreshFinishRunnable(this, refreshLayout), 2000);
    }
}
