package com.soldania.partner.ui.acts.statistics;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A debounced click on the start field forwards to selectStartTime. The binding argument is not
 * kept.
 */
class StartTimeClickListener extends DebouncingOnClickListener {
  final SelectDateActivity activity;

  StartTimeClickListener(SelectDateActivity_ViewBinding binding, SelectDateActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.selectStartTime(view);

  }
}
