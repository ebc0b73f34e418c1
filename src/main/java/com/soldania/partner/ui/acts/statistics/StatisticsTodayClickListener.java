/*
 * Click handler for todayRadio that reads and writes fields of the StatisticsActivity that owns
 * it.
 */
package com.soldania.partner.ui.acts.statistics;

import android.view.View;

class StatisticsTodayClickListener implements View.OnClickListener {
  final StatisticsActivity activity;

  StatisticsTodayClickListener(StatisticsActivity activity) {
    super();
    this.activity = activity;
  }

  /**
   * Acts only when todayRadio ends up checked. It sets periodType to 1 and recomputes the date
   * selection.
   */
  @Override
  public void onClick(View v) {
    // The checked state is read after the click has toggled it, so pressing an already checked
    // radio runs the update again.
    if(this.activity.todayRadio.isChecked()) {
      this.activity.periodType = 1;
      this.activity.updateDateSelection();
    }
  }
}
