/*
 * Confirms the statistics picker: returnData passes the wheel selection to the picker's time
 * listener before dismiss closes it, so the value is handed over first.
 */
package com.soldania.partner.ui.acts.statistics;

import android.view.View;

class StatisticsFinishPickerClickListener implements View.OnClickListener {
  final StatisticsPickerLayoutListener listener;

  StatisticsFinishPickerClickListener(StatisticsPickerLayoutListener listener) {
    super();
    this.listener = listener;
  }

  @Override
  public void onClick(View v) {
    this.listener.activity.timePicker.returnData();
    this.listener.activity.timePicker.dismiss();
  }
}
