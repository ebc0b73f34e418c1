/*
 * Opens the shared timePicker of the statistics screen for the start date, preset to the date
 * shown in startDateView and titled for the start field.
 */
package com.soldania.partner.ui.acts.statistics;

import android.view.View;

import com.soldania.partner.util.DateFormatProvider;

import java.util.Calendar;

class StatisticsStartDateClickListener implements View.OnClickListener {
  final StatisticsActivity activity;

  StatisticsStartDateClickListener(StatisticsActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    Calendar selectedDate = Calendar.getInstance();
    // An empty or unparsable label is caught and logged, which leaves the picker preset to the
    // current moment.
    try {
      selectedDate.setTime(DateFormatProvider.getInstance().getDateFormat().parse(String.valueOf(this.activity.startDateView.getText())));
    } catch(Exception e) {
      e.printStackTrace();
    }

    // Must be set before show(), because the same timePicker also serves the end field.
    this.activity.pickerMode = StatisticsActivity.PICK_START_DATE;
    this.activity.timePicker.setDate(selectedDate);
    this.activity.tipView.setText("设置开始时间");
    this.activity.timePicker.show();

  }
}
