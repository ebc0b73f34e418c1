/*
 * Runnable posted by FinishDetailRefreshListener that ends the refresh animation. The stored
 * listener is held but not read in run.
 */
package com.soldania.partner.ui.acts.referral;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

class FinishDetailRefreshTask implements Runnable {
    final FinishDetailRefreshListener listener;
    final RefreshLayout layout;

    FinishDetailRefreshTask(FinishDetailRefreshListener listener, RefreshLayout layout) {
        this.listener = listener;
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.finishRefresh();
    }
}
