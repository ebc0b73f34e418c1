/*
 * Closes the select-date picker of the owning activity without calling returnData, so no selection
 * reaches onTimeSelect.
 */
package com.soldania.partner.ui.acts.statistics;

import android.view.View;

class CancelPickerClickListener implements View.OnClickListener {
  final SelectDatePickerLayoutListener listener;

  CancelPickerClickListener(SelectDatePickerLayoutListener listener) {
    super();
    this.listener = listener;
  }

  @Override
  public void onClick(View v) {
    this.listener.activity.pickerView.dismiss();
  }
}
