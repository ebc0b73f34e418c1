/*
 * Click handler for yesterdayRadio that reads and writes fields of the StatisticsActivity that
 * owns it.
 */
package com.soldania.partner.ui.acts.statistics;

import android.view.View;

class StatisticsYesterdayClickListener implements View.OnClickListener {
  final StatisticsActivity activity;

  StatisticsYesterdayClickListener(StatisticsActivity activity) {
    super();
    this.activity = activity;
  }

  /**
   * Acts only when yesterdayRadio ends up checked. It sets periodType to 2 and recomputes the date
   * selection.
   */
  @Override
  public void onClick(View v) {
    // The checked state is read after the click, so pressing an already checked radio recomputes
    // the selection again.
    if(this.activity.yesterdayRadio.isChecked()) {
      this.activity.periodType = 2;
      this.activity.updateDateSelection();
    }
  }
}
