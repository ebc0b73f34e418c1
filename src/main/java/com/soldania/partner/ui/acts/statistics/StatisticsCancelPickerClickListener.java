/*
 * Cancel button of the statistics picker: closes the activity's timePicker without calling
 * returnData, so no selection is delivered.
 */
package com.soldania.partner.ui.acts.statistics;

import android.view.View;

class StatisticsCancelPickerClickListener implements View.OnClickListener {
  final StatisticsPickerLayoutListener listener;

  StatisticsCancelPickerClickListener(StatisticsPickerLayoutListener listener) {
    super();
    this.listener = listener;
  }

  @Override
  public void onClick(View v) {
    this.listener.activity.timePicker.dismiss();
  }
}
