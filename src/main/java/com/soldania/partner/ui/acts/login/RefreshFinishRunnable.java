/*
 * Posted by ShopRefreshListener after a pull-to-refresh. It closes the refresh header and clears
 * any no-more-data state, so load-more can fire again.
 */
package com.soldania.partner.ui.acts.login;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

class RefreshFinishRunnable implements Runnable {
    final ShopRefreshListener listener;
    final RefreshLayout layout;
    RefreshFinishRunnable(ShopRefreshListener listener, RefreshLayout layout) {
        this.listener = listener;
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.finishRefresh();
        layout.resetNoMoreData();
    }
}
