/*
 * Runnable posted by TransformRefreshListener that ends the refresh animation. Its listener field
 * is not read.
 */
package com.soldania.partner.ui.acts.referral;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

class TransformRefreshTask implements Runnable {
    final TransformRefreshListener listener;
    final RefreshLayout layout;

    TransformRefreshTask(TransformRefreshListener listener, RefreshLayout layout) {
        this.listener = listener;
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.finishRefresh();
    }
}
