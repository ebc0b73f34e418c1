/*
 * Opens the shared timePicker of the statistics screen for the end date, preset to the date shown
 * in endDateView and titled for the end field.
 */
package com.soldania.partner.ui.acts.statistics;

import android.view.View;

import com.soldania.partner.util.DateFormatProvider;

import java.util.Calendar;

class StatisticsEndDateClickListener implements View.OnClickListener {
  final StatisticsActivity activity;

  StatisticsEndDateClickListener(StatisticsActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    Calendar selectedDate = Calendar.getInstance();
    // An empty or unparsable label is caught and logged, which leaves the picker preset to the
    // current moment.
    try {
      selectedDate.setTime(DateFormatProvider.getInstance().getDateFormat().parse(String.valueOf(this.activity.endDateView.getText())));
    } catch(Exception e) {
      e.printStackTrace();
    }

    // Must be set before show(), because the same timePicker also serves the start field.
    this.activity.pickerMode = StatisticsActivity.PICK_END_DATE;
    this.activity.timePicker.setDate(selectedDate);
    this.activity.tipView.setText("设置结束时间");
    this.activity.timePicker.show();

  }
}
