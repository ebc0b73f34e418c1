/*
 * Connects the refresh layout's gestures to the ranking activity. Refresh reloads page 1 and
 * closes the spinner on a fixed timer. Load-more waits and then lets LoadMoreTask decide how to
 * end.
 */
package com.soldania.partner.ui.acts.gratuity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

class RefreshLoadMoreListener implements OnRefreshLoadMoreListener{
    final GratuityRankingActivity activity;

    RefreshLoadMoreListener(GratuityRankingActivity activity){
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // No request is sent here. The gesture ends after 1000 ms, whatever data is present.
        refreshlayout.getLayout().postDelayed(new LoadMoreTask(this,refreshlayout),1000);

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        activity.presenter.loadRankingPage(activity.mode, 1, 10);
        // The 2000 ms timer is not tied to the response, so the spinner can close before or after
        // showRanking runs.
        refreshlayout.getLayout().postDelayed(new RefreshFinishTask(this,refreshlayout), 2000);
    }
}
