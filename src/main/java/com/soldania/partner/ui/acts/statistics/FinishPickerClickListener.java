/*
 * Confirms the select-date picker: returnData passes the wheel selection to the activity's
 * onTimeSelect before dismiss closes the dialog, so the value is stored first.
 */
package com.soldania.partner.ui.acts.statistics;

import android.view.View;

class FinishPickerClickListener implements View.OnClickListener {
  final SelectDatePickerLayoutListener listener;

  FinishPickerClickListener(SelectDatePickerLayoutListener listener) {
    super();
    this.listener = listener;
  }

  @Override
  public void onClick(View v) {
    this.listener.activity.pickerView.returnData();
    this.listener.activity.pickerView.dismiss();
  }
}
