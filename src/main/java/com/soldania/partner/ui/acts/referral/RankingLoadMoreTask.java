/*
 * Runnable posted by RankingRefreshLoadMoreListener that ends a load-more gesture. It decides from
 * the activity's result count whether more data may follow.
 */
package com.soldania.partner.ui.acts.referral;

import android.widget.Toast;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

class RankingLoadMoreTask implements Runnable {
    final RankingRefreshLoadMoreListener listener;
    final RefreshLayout layout;

    RankingLoadMoreTask(RankingRefreshLoadMoreListener listener, RefreshLayout layout) {
        this.listener = listener;
        this.layout = layout;
    }

    @Override
    public void run() {
        // With more than 12 results, for example 13, a toast says all data is loaded and load-more
        // is disabled. With 12 or fewer, only the animation ends.
        if (listener.activity.results.size() > 12) {
            Toast.makeText(listener.activity.getBaseContext(), "数据全部加载完毕", Toast.LENGTH_SHORT).show();
            layout.finishLoadMoreWithNoMoreData();
        } else {
            layout.finishLoadMore();
        }
    }
}
