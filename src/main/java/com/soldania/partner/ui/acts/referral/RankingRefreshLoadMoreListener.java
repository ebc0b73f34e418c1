/*
 * Handles pull-to-refresh and load-more on the ranking screen. Refresh reloads the first page
 * through the activity's presenter, while load-more only schedules a task that ends the gesture.
 */
package com.soldania.partner.ui.acts.referral;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

class RankingRefreshLoadMoreListener implements OnRefreshLoadMoreListener {
    final ReferralRankingActivity activity;

    RankingRefreshLoadMoreListener(ReferralRankingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout layout) {
        // No request is made here, so the task judges the activity's current results after 1000
        // ms.
        layout.getLayout().postDelayed(
                new RankingLoadMoreTask(this, layout), 1000);
    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        // A refresh always restarts at page 1 with 10 items, using the activity's current time
        // range.
        activity.presenter.requestFinishList(1, 10, activity.startTime, activity.endTime);
        layout.getLayout().postDelayed(
                new RankingRefreshTask(this, layout), 2000);
    }
}
