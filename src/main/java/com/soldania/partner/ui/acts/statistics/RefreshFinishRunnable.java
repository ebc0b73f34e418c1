/*
 * Ends the pull-to-refresh animation on the given layout when run; StatisticsRefreshListener posts
 * it after a fixed delay, whether or not the turnover request has finished.
 */
package com.soldania.partner.ui.acts.statistics;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

class RefreshFinishRunnable implements Runnable {
  final StatisticsRefreshListener refreshListener;
  final RefreshLayout layout;

  RefreshFinishRunnable(StatisticsRefreshListener refreshListener, RefreshLayout layout) {
    super();
    this.refreshListener = refreshListener;
    this.layout = layout;
  }

  @Override
  public void run() {
    this.layout.finishRefresh();
  }
}
