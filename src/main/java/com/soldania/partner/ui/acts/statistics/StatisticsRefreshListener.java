package com.soldania.partner.ui.acts.statistics;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class StatisticsRefreshListener implements OnRefreshListener {
  final StatisticsActivity activity;

  StatisticsRefreshListener(StatisticsActivity activity) {
    super();
    this.activity = activity;
  }

  /**
   * Reloads turnover for the activity's current range. The spinner closes after a flat 2000 ms,
   * whether or not the request has finished.
   */
  @Override
  public void onRefresh(RefreshLayout layout) {
    ((TurnoverStatisticsPresenter) this.activity.presenter).loadTurnover(this.activity.startTime, this.activity.endTime);
    layout.getLayout().postDelayed(new RefreshFinishRunnable(this, layout), 2000L);
  }
}
