/*
 * Forwards a debounced click on the end-time field to SelectDateActivity.selectEndTime, which
 * opens the shared picker in end mode, preset to the current end value.
 */
package com.soldania.partner.ui.acts.statistics;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EndTimeClickListener extends DebouncingOnClickListener {
  final SelectDateActivity activity;

  EndTimeClickListener(SelectDateActivity_ViewBinding binding, SelectDateActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.selectEndTime(view);

  }
}
