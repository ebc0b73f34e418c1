package com.soldania.partner.ui.acts.statistics;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A debounced click on the show-data button forwards to onShowData. The binding argument is not
 * kept.
 */
class ShowDataClickListener extends DebouncingOnClickListener {
  final SelectDateActivity activity;

  ShowDataClickListener(SelectDateActivity_ViewBinding binding, SelectDateActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onShowData(view);

  }
}
