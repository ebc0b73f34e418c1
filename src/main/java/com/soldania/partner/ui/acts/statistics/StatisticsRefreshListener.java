/*
 * Handles pull-to-refresh on the statistics screen: it clears the report container, resets its
 * view-id counters and reloads turnover for the current period.
 */
package com.soldania.partner.ui.acts.statistics;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class StatisticsRefreshListener implements OnRefreshListener {
  final StatisticsActivity activity;

  StatisticsRefreshListener(StatisticsActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void onRefresh(RefreshLayout layout) {
    // The answer rebuilds the report from the top, as after a period change.
    this.activity.cl_root.removeAllViews();
    this.activity.lastViewId = 0;
    this.activity.subViewId = 0;
    this.activity.presenter.loadTurnover(this.activity.startTime, this.activity.endTime);
    // The refresh indicator closes after a fixed 2000 ms, whatever the request's outcome, rather
    // than when the data arrives.
    layout.getLayout().postDelayed(new RefreshFinishRunnable(this, layout), 2000L);
  }
}
